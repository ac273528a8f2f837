package app.core;

import app.liveness.observers.DirectorySendTask;

import kotlin.reflect.jvm.internal.impl.renderer.RenderingUtilsKt;
import com.google.android.gms.tasks.Tasks;

import app.view.extensions.InsetsControl;
import app.view.extensions.InsetsListener;
import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.sentry.DataCategory;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.EnvelopeSender;
import io.sentry.clientreport.DiscardReason;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import net.talriria.android.idlive.face.iad.camera.process.BundleProcessor;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUseSiteTarget;
import app.billing.BillingProduct;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import app.callbacks.ForwardingCallback;
import androidx.core.util.Preconditions;
import kotlin.collections.CollectionsKt;
import app.dart.DartMessenger;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import app.dimens.Dimension;
import app.dispatch.ReplayTask;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.NoWhenBranchMatchedException;
import app.events.EventSource;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import app.function.Callback;
import app.hooks.HookContract;
import app.insets.LegacyInsetsControl;
import app.jvm.ClassReferences;
import kotlin.jvm.internal.Intrinsics;
import app.liveness.LivenessCapture;
import app.messaging.BinaryMessageHandler;
import app.messaging.BinaryMessenger;
import app.messaging.BinaryReply;
import app.messaging.EventSink;
import app.messaging.MethodResult;
import app.messaging.StreamHandler;
import app.messaging.TaskQueueOptions;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;
import app.pager.PagerAccessibility;
import app.plugins.PluginContract;
import app.proxy.ConsumerHandler;
import app.purchases.PurchaseParams;
import app.queue.TaskQueue;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy;
import app.renderer.DescriptorPrinter;
import app.renderer.OptionProperty;
import app.renderer.ParameterFormatters;
import app.renderer.PrinterOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import app.renderer.TypeTextFunction;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import kotlin.Unit;
import app.store.Repository;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import app.gallaza.ui.CameraTask;
import app.video.FrameListener;
import app.video.VideoRenderer;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.ViewModelProvider;
import app.window.ListenerSubscription;

/**
 * Shared adapter whose behaviour depends on {@link #kind}; {@link #delegate} holds the object
 * the calls are forwarded to (a bundle, a renderer, an executor, a messenger and so on).
 */
public final class DelegatingAdapter implements DeclarationDescriptorVisitor, OnCanceledListener, OnSuccessListener, OnFailureListener, Continuation, InsetsListener, AccessibilityViewCommand, com.dexterous.flutterlocalnotifications.g_2, PluginContract, FrameListener, BundleProcessor, BinaryMessenger, SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory, io.sentry.ISentryExecutorService, ActivityResultCallback, HookContract, StreamHandler {
   /**
    * Set once by every constructor. Of the methods here only perform reads it, taking the
    * swipe-dismiss branch for 9 and the pager branch for any other value.
    */
   public int kind;
   /**
    * Typed as Object, so each role casts it on every use. It must hold the type that the role's
    * constructor stores, or the first cast throws.
    */
   public final Object delegate;

   /**
    * Kind 23: keeps params.products, cast to e_2, so that firstProductId can later read its
    * element at index 0.
    */
   public DelegatingAdapter(PurchaseParams params) {
      this.kind = 23;
      this.delegate = (com.google.android.gms.internal.play_billing.e_2)params.products;
   }

   /**
    * Reads the given bundle, not the delegate. It is true when "gcm.n.e" holds the string "1",
    * first under the short key and then under the same key with the "gcm.notification." prefix. A
    * missing key or any other value gives false.
    */
   public static boolean isNotification(Bundle bundle) {
      return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

   /**
    * Removes the six characters of "gcm.n." for log messages, so "gcm.n.title" becomes "title".
    * Keys without that exact prefix, including "gcm.notification.title", come back unchanged.
    */
   public static String userFriendlyKey(String key) {
      return key.startsWith("gcm.n.") ? key.substring(6) : key;
   }

   // Splits text such as "12.5sp" into its number and the unit after the last digit.
   public static Dimension parseDimension(String text) {
      // Scans from the end for the last digit and parses everything up to it as a float, so
      // "12.5sp" has its last digit at index 3 and gives 12.5 with unit "sp". Text ending in a
      // digit gets a null unit, and "-3px" gives -3.0 and "px". Null or empty text, text with no
      // digit, or a prefix that Float.parseFloat rejects all give null; for example, "a1b" tries
      // "a1" and fails.
      if (TextUtils.isEmpty(text)) {
         return null;
      }

      int length = text.length();
      int lastIndex = length - 1;
      for (int index = lastIndex; index > -1; --index) {
         if (Character.isDigit(text.charAt(index))) {
            int end = index + 1;
            try {
               float value = Float.parseFloat(text.substring(0, end));
               String unit = index == lastIndex ? null : text.substring(end, length);
               return new Dimension(unit, value);
            } catch (NumberFormatException e) {
               return null;
            }
         }
      }

      return null;
   }

   /**
    * Builds the key that ViewModelProvider uses by default, the DefaultKey prefix joined to the
    * qualified name, e.g. "androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.HomeModel". A
    * ViewModel fetched here is therefore the same instance the provider hands out for that class.
    * The provider returns the stored instance for the key or creates one with its factory. Local
    * and anonymous classes have no qualified name and are rejected before any lookup.
    */
   public ViewModel get(ClassReference modelClass) {
      String qualifiedName = modelClass.getQualifiedName();
      if (qualifiedName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
      }

      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
      return ((ViewModelProvider)this.delegate).get(key, (Class) kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
   }

   /**
    * Accepts "1" or "true" in any letter case. A missing key yields null, which
    * Boolean.parseBoolean reads as false, and so does any other text such as "yes".
    */
   public boolean getBoolean(String key) {
      String value = this.getString(key);
      return "1".equals(value) || Boolean.parseBoolean(value);
   }

   /**
    * Insets listener for an AppBarLayout. It keeps the insets only when the layout fits system
    * windows, else null, and compares that with the layout's private lastInsets. Only on a change
    * does it store the new value, switch drawing on exactly when a status bar foreground exists
    * and getTopInset is above 0, and request a new layout. The incoming insets are returned
    * unchanged in every case, so children still receive them.
    */
   @Override
   public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
      AppBarLayout layout = (AppBarLayout)this.delegate;
      WindowInsetsCompat newInsets;
      if (ViewCompat.getFitsSystemWindows(layout)) {
         newInsets = insets;
      } else {
         newInsets = null;
      }

      // Objects.equals treats two nulls as equal, so a layout that does not fit system windows
      // relayouts only the first time null is stored, not on every inset dispatch.
      if (!Objects.equals(app.identity.LibraryInternals.readField(AppBarLayout.class, "lastInsets", layout), newInsets)) {
         app.identity.LibraryInternals.writeField(AppBarLayout.class, "lastInsets", layout, newInsets);
         layout.setWillNotDraw(!(app.identity.LibraryInternals.readField(AppBarLayout.class, "statusBarForeground", layout) != null && (Integer)app.identity.LibraryInternals.invoke(AppBarLayout.class, "getTopInset", layout, new Class<?>[0]) > 0));
         layout.requestLayout();
      }

      return insets;
   }

   /**
    * An empty or missing value gives null without logging. A non-number such as "12a", or a number
    * outside int range, logs a warning with the short key and also gives null.
    */
   public Integer getInteger(String key) {
      String value = this.getString(key);
      if (!TextUtils.isEmpty(value)) {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int");
            return null;
         }
      }

      return null;
   }

   /**
    * Writes a constructor as annotations, visibility, member kind, the constructor keyword, then
    * (in one mode) the class name and type parameters, the value parameters, an optional this(...)
    * delegation and a where clause.
    */
   @Override
   public Object visitConstructorDescriptor(ConstructorDescriptor constructor, Object data) {
      StringBuilder builder = (StringBuilder)data;
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      printer.renderAnnotations(builder, constructor, null);
      PrinterOptions options = printer.options;
      PropertyReference[] properties = PrinterOptions.PROPERTIES;
      PropertyReference property13 = properties[13];
      // Visibility is skipped for a constructor of a sealed class unless renderDefaultVisibility
      // is on. Because of the short-circuit, renderVisibility is not even called then. Otherwise
      // the flag is 1 only when renderVisibility reports that it wrote something.
      int visibilityRendered = (!((Boolean)options.renderDefaultVisibility.value).booleanValue() && constructor.getConstructedClass().getModality() == Modality.SEALED)
            || !printer.renderVisibility(((FunctionDescriptor)constructor).getVisibility(), builder) ? 0 : 1;
      printer.renderMemberKind(constructor, builder);
      PropertyReference property40 = properties[40];
      int keywordRendered;
      // The keyword may be dropped only for a primary constructor whose visibility was not
      // written, and only with renderConstructorKeyword off. Any secondary constructor, or a
      // primary one with visibility shown, always gets "constructor".
      if (!(Boolean)options.renderConstructorKeyword.value && constructor.isPrimary() && visibilityRendered == 0) {
         keywordRendered = 0;
      } else {
         keywordRendered = 1;
      }

      if (keywordRendered != 0) {
         builder.append(printer.renderKeyword("constructor"));
      }

      DeclarationDescriptor container = constructor.getContainingDeclaration();
      OptionProperty asPrimary = options.secondaryConstructorsAsPrimary;
      PropertyReference property25 = properties[25];
      // In secondaryConstructorsAsPrimary mode the owner's name and type parameters follow the
      // keyword. The separating space is added only when the keyword was actually written, so
      // output never starts with a space.
      if ((Boolean)asPrimary.value) {
         if (keywordRendered != 0) {
            builder.append(" ");
         }

         printer.appendName(container, builder, true);
         printer.renderTypeParameters(((FunctionDescriptor)constructor).getTypeParameters(), builder, false);
      }

      FunctionDescriptor function = (FunctionDescriptor)constructor;
      printer.renderValueParameters((Collection)function.getValueParameters(), constructor.hasSynthesizedParameterNames(), builder);
      PropertyReference property15 = properties[15];
      // Only for a secondary constructor whose container is a class with a primary constructor. It
      // collects the primary's parameters that have no default value and are not vararg, and
      // appends " : this(...)" joined with ", " through the PLACEHOLDER formatter. If every
      // primary parameter has a default or is vararg, the list is empty and nothing is appended.
      if ((Boolean)options.renderConstructorDelegation.value && !constructor.isPrimary() && container instanceof ClassDescriptor) {
         ClassConstructorDescriptor primary = ((ClassDescriptor)container).getUnsubstitutedPrimaryConstructor();
         if (primary != null) {
            Iterable parameters = (Iterable)((FunctionDescriptor)primary).getValueParameters();
            ArrayList list = new ArrayList<>();
            for (Object item : parameters) {
               ValueParameterDescriptor parameter = (ValueParameterDescriptor)item;
               if (!parameter.declaresDefaultValue() && parameter.getVarargElementType() == null) {
                  list.add(item);
               }
            }

            if (!list.isEmpty()) {
               builder.append(" : ");
               builder.append(printer.renderKeyword("this"));
               builder.append(CollectionsKt.joinToString(list, ", ", "(", ")", -1, "...", ParameterFormatters.PLACEHOLDER));
            }
         }
      }

      OptionProperty asPrimaryAgain = options.secondaryConstructorsAsPrimary;
      PropertyReference property25Again = PrinterOptions.PROPERTIES[25];
      // The where clause comes only in this mode, after the parameters and any delegation, which
      // keeps the type constraints at the end of the line.
      if ((Boolean)asPrimaryAgain.value) {
         printer.renderWhereSuffix(builder, function.getTypeParameters());
      }

      return Unit.INSTANCE;
   }

   /**
    * Counterpart of onListen: sets field a of the delegate back to null before calling b on it,
    * the same set-then-call order that onListen uses.
    */
   @Override
   public void onCancel(Object arguments) {
      io.flutter.plugins.videoplayer.m_2 sink = (io.flutter.plugins.videoplayer.m_2)this.delegate;
      sink.a = null;
      sink.b();
   }

   /**
    * A missing or empty value gives null silently. Text that is not a JSON array, such as "{}" or
    * "[1,", logs a warning and also gives null, so callers cannot tell the two cases apart.
    */
   public JSONArray getJSONArray(String key) {
      String value = this.getString(key);
      if (!TextUtils.isEmpty(value)) {
         try {
            return new JSONArray(value);
         } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default");
            return null;
         }
      }

      return null;
   }

   @Override
   public Object visitTypeParameterDescriptor(TypeParameterDescriptor typeParameter, Object data) {
      StringBuilder builder = (StringBuilder)data;
      ((DescriptorPrinter)this.delegate).renderTypeParameter(typeParameter, builder, true);
      return Unit.INSTANCE;
   }

   @Override
   public Object visitValueParameterDescriptor(ValueParameterDescriptor parameter, Object data) {
      StringBuilder builder = (StringBuilder)data;
      ((DescriptorPrinter)this.delegate).renderValueParameter(parameter, true, builder, true);
      return Unit.INSTANCE;
   }

   /**
    * Writes the package keyword, then a space and the rendered name only when that name is not
    * empty, so an empty name leaves just "package". Debug mode adds " in context of " followed by
    * the module's name.
    */
   @Override
   public Object visitPackageViewDescriptor(PackageViewDescriptor view, Object data) {
      StringBuilder builder = (StringBuilder)data;
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      PackageViewDescriptor packageView = (PackageViewDescriptor)view;
      FqName fqName = packageView.getFqName();
      builder.append(printer.renderKeyword("package"));
      String name = printer.renderFqName(RenderingUtilsKt.renderFqName(fqName.toUnsafe().pathSegments()));
      if (name.length() > 0) {
         builder.append(" ");
         builder.append(name);
      }

      if (printer.options.isDebugMode()) {
         StringBuilder context = builder.append(" in context of ");
         printer.appendName(packageView.getModule(), context, false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Expects exactly three elements: a colour string for Color.parseColor and two numbers read
    * with optInt, which turns a non-number into 0. For ["#FF0000", 1000, 500] the result is
    * {-65536, 1000, 500}. A missing array returns null before any parsing.
    */
   public int[] getLightSettings() {
      JSONArray array = this.getJSONArray("gcm.n.light_settings");
      if (array == null) {
         return null;
      }

      int[] settings = new int[3];
      try {
         // A wrong length is raised as JSONException so it lands in the first catch. An unknown
         // colour name makes Color.parseColor throw IllegalArgumentException, which the second
         // catch logs with its message, as it does for the single rejected colour value below.
         // Both catches return null.
         if (array.length() != 3) {
            throw new JSONException("lightSettings don't have all three fields");
         }

         int color = Color.parseColor(array.optString(0));
         if (color == -16777216) {
            throw new IllegalArgumentException("Transparent color is invalid");
         }

         settings[0] = color;
         settings[1] = array.optInt(1);
         settings[2] = array.optInt(2);
         return settings;
      } catch (JSONException e) {
         Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
      } catch (IllegalArgumentException e) {
         Log.w("NotificationParams", "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
      }

      return null;
   }

   @Override
   public Object visitPropertyDescriptor(PropertyDescriptor property, Object data) {
      StringBuilder builder = (StringBuilder)data;
      DescriptorPrinter.renderProperty((DescriptorPrinter)this.delegate, property, builder);
      return Unit.INSTANCE;
   }

   /**
    * Reads key + "_loc_args" and turns every element into text with optString, so ["red", 3] gives
    * {"red", "3"}. An empty array gives a zero-length array rather than null; only a missing or
    * malformed array gives null.
    */
   public Object[] getLocalizationArgs(String key) {
      JSONArray array = this.getJSONArray(key.concat("_loc_args"));
      if (array == null) {
         return null;
      }

      int length = array.length();
      String[] args = new String[length];
      for (int index = 0; index < length; ++index) {
         args[index] = array.optString(index);
      }

      return args;
   }

   /**
    * For "gcm.n.title" this reads "gcm.n.title_loc_key", which getString may also find under the
    * "gcm.notification." prefix.
    */
   public String getLocalizationResourceKey(String key) {
      return this.getString(key.concat("_loc_key"));
   }

   /**
    * Same pattern as getInteger but with Long.parseLong, so values beyond int range parse as long
    * as they fit a long. Bad text logs a warning and gives null.
    */
   public Long getEventTime() {
      String value = this.getString("gcm.n.event_time");
      if (!TextUtils.isEmpty(value)) {
         try {
            return Long.parseLong(value);
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey("gcm.n.event_time") + "(" + value + ") into a long");
            return null;
         }
      }

      return null;
   }

   /**
    * A literal value under key wins. Otherwise the "_loc_key" value is looked up as a string
    * resource of packageName and formatted with the "_loc_args" values when there are any. The
    * result is null when neither exists, when getIdentifier finds no resource (0), or when
    * formatting lacks an argument.
    */
   public String getLocalizedString(Resources resources, String packageName, String key) {
      String value = this.getString(key);
      if (!TextUtils.isEmpty(value)) {
         return value;
      }

      String resourceKey = this.getLocalizationResourceKey(key);
      boolean empty = TextUtils.isEmpty(resourceKey);
      String localized = null;
      if (!empty) {
         int identifier = resources.getIdentifier(resourceKey, "string", packageName);
         if (identifier == 0) {
            Log.w("NotificationParams", userFriendlyKey(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
         } else {
            Object[] args = this.getLocalizationArgs(key);
            if (args == null) {
               localized = resources.getString(identifier);
            } else {
               try {
                  // Formatting follows String.format rules, so a resource "%1$s won" with args
                  // {"red"} gives "red won". A resource needing a second argument that was not
                  // sent throws MissingFormatArgumentException, which is logged and leaves
                  // localized null.
                  localized = resources.getString(identifier, args);
               } catch (MissingFormatArgumentException e) {
                  Log.w("NotificationParams", "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
               }
            }
         }
      }

      return localized;
   }

   // Falls back to the legacy "gcm.notification." prefix when the short "gcm.n." key is missing.
   public String getString(String key) {
      // Only the Bundle role sets a Bundle delegate. The fallback applies only to an absent key
      // starting with "gcm.n.", and the legacy key is used only if it is present. If "gcm.n.title"
      // is absent but "gcm.notification.title" exists, the latter is read; if neither exists, the
      // original key is read and returns null.
      BaseBundle bundle = (Bundle)this.delegate;
      if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
         String legacyKey;
         if (!key.startsWith("gcm.n.")) {
            legacyKey = key;
         } else {
            legacyKey = key.replace("gcm.n.", "gcm.notification.");
         }

         if (bundle.containsKey(legacyKey)) {
            key = legacyKey;
         }
      }

      return bundle.getString(key);
   }

   /**
    * Setters and getters share renderAccessor and differ only in the word "setter" or "getter"
    * that the PRETTY policy writes.
    */
   @Override
   public Object visitPropertySetterDescriptor(PropertySetterDescriptor setter, Object data) {
      this.renderAccessor(setter, (StringBuilder)data, "setter");
      return Unit.INSTANCE;
   }

   /**
    * Needs at least two elements. An empty or one-element array is raised as JSONException and
    * ends in the same warning and null as a malformed one. Elements go through optLong, so a
    * non-number becomes 0 instead of failing, and [0, 200, "x"] gives {0, 200, 0}.
    */
   public long[] getVibrateTimings() {
      JSONArray array = this.getJSONArray("gcm.n.vibrate_timings");
      if (array == null) {
         return null;
      }

      try {
         if (array.length() <= 1) {
            throw new JSONException("vibrateTimings have invalid length");
         }

         int length = array.length();
         long[] timings = new long[length];
         for (int index = 0; index < length; ++index) {
            timings[index] = array.optLong(index);
         }

         return timings;
      } catch (JSONException | NumberFormatException e) {
         Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
         return null;
      }
   }

   /**
    * Stores the incoming event sink in field a of the delegate, then calls b on it. The sink stays
    * there until onCancel clears it.
    */
   @Override
   public void onListen(Object arguments, EventSink events) {
      io.flutter.plugins.videoplayer.m_2 sink = (io.flutter.plugins.videoplayer.m_2)this.delegate;
      sink.a = events;
      sink.b();
   }

   /**
    * Copies the delegate bundle and strips from the copy every key except "from" and keys starting
    * with "google.c.a.". Walking the source's keySet while removing from the copy keeps the
    * iterated set unchanged. The keys {"from", "google.c.a.e", "gcm.n.title"} leave {"from",
    * "google.c.a.e"}.
    */
   public Bundle paramsForAnalytics() {
      Bundle source = (Bundle)this.delegate;
      Bundle params = new Bundle(source);
      for (String key : source.keySet()) {
         if (!key.startsWith("google.c.a.") && !key.equals("from")) {
            params.remove(key);
         }
      }

      return params;
   }

   @Override
   public Object visitFunctionDescriptor(FunctionDescriptor function, Object data) {
      this.renderFunction(function, (StringBuilder)data);
      return Unit.INSTANCE;
   }

   /**
    * Writes a function signature. Annotations, context receivers, visibility, modality, modifiers
    * and member kind come only when the printer does not start from the name and
    * startFromDeclarationKeyword is off. "fun", type parameters and any extension receiver come
    * whenever it does not start from the name. The name, parameters, return type and where clause
    * are always written. renderAccessor reuses this for accessors under the DEBUG policy.
    */
   public void renderFunction(FunctionDescriptor function, StringBuilder builder) {
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      boolean fromName = printer.startsFromName();
      PrinterOptions options = printer.options;
      if (!fromName) {
         OptionProperty fromKeyword = options.startFromDeclarationKeyword;
         PropertyReference[] properties = PrinterOptions.PROPERTIES;
         PropertyReference property5 = properties[5];
         if (!(Boolean)fromKeyword.value) {
            printer.renderAnnotations(builder, function, null);
            printer.renderContextReceivers(builder, function.getContextReceiverParameters());
            printer.renderVisibility(function.getVisibility(), builder);
            printer.renderModalityForCallable(function, builder);
            OptionProperty allModifiers = options.renderAllFunctionModifiers;
            PropertyReference property43 = properties[43];
            // With renderAllFunctionModifiers on, member modifiers and the tailrec, suspend,
            // inline, infix and operator words are considered. With it off, only suspend can
            // appear.
            if ((Boolean)allModifiers.value) {
               printer.renderMemberModifiers(function, builder);
            }

            printer.renderOverride(function, builder);
            OptionProperty allModifiersAgain = options.renderAllFunctionModifiers;
            PropertyReference property43Again = properties[43];
            if ((Boolean)allModifiersAgain.value) {
               boolean operator = function.isOperator();
               boolean infix = false;
               boolean renderOperator;
               // "operator" is left out when an overridden function already has it, unless modifiers are always rendered.
               operatorCheck: {
                  if (operator) {
                     Iterable overridden = (Iterable)function.getOverriddenDescriptors();
                     overriddenOperatorCheck: {
                        if (!((Collection)overridden).isEmpty()) {
                           Iterator iterator = overridden.iterator();
                           // Trace: an operator function that overrides nothing, or overrides only
                           // non-operator functions, reaches renderOperator = true. If any
                           // overridden function is an operator, the word is written only when
                           // alwaysRenderModifiers is on.
                           do {
                              if (!iterator.hasNext()) {
                                 break overriddenOperatorCheck;
                              }
                           } while (!((FunctionDescriptor)iterator.next()).isOperator());

                           OptionProperty always = options.alwaysRenderModifiers;
                           PropertyReference property39 = PrinterOptions.PROPERTIES[39];
                           if (!(Boolean)always.value) {
                              renderOperator = false;
                              break operatorCheck;
                           }
                        }
                     }

                     renderOperator = true;
                  } else {
                     renderOperator = false;
                  }
               }

               // Same rule for "infix".
               infixCheck: {
                  // infix starts false and becomes true only by reaching the assignment below.
                  // Breaking out of infixCheck skips it, and that happens when an overridden
                  // function is already infix and alwaysRenderModifiers is off.
                  if (function.isInfix()) {
                     Iterable overridden = (Iterable)function.getOverriddenDescriptors();
                     overriddenInfixCheck: {
                        if (!((Collection)overridden).isEmpty()) {
                           Iterator iterator = overridden.iterator();
                           do {
                              if (!iterator.hasNext()) {
                                 break overriddenInfixCheck;
                              }
                           } while (!((FunctionDescriptor)iterator.next()).isInfix());

                           OptionProperty always = options.alwaysRenderModifiers;
                           PropertyReference property39 = PrinterOptions.PROPERTIES[39];
                           if (!(Boolean)always.value) {
                              break infixCheck;
                           }
                        }
                     }

                     infix = true;
                  }
               }

               // The words come out in this fixed order regardless of how the function was
               // declared, so an inline infix function shows inline before infix.
               printer.renderModifier(builder, function.isTailrec(), "tailrec");
               printer.renderModifier(builder, function.isSuspend(), "suspend");
               printer.renderModifier(builder, function.isInline(), "inline");
               printer.renderModifier(builder, infix, "infix");
               printer.renderModifier(builder, renderOperator, "operator");
            } else {
               printer.renderModifier(builder, function.isSuspend(), "suspend");
            }

            printer.renderMemberKind(function, builder);
            // The two hidden-function markers are written as inline comments only in verbose mode;
            // otherwise they leave no trace in the output.
            if (printer.isVerbose()) {
               if (function.isHiddenToOvercomeSignatureClash()) {
                  builder.append("/*isHiddenToOvercomeSignatureClash*/ ");
               }

               if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                  builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
               }
            }
         }

         builder.append(printer.renderKeyword("fun"));
         builder.append(" ");
         printer.renderTypeParameters(function.getTypeParameters(), builder, true);
         // An extension function gets its receiver type and a dot before the name. Annotations on
         // the receiver are rendered with the RECEIVER use-site target so they are marked as
         // belonging to the receiver.
         ReceiverParameterDescriptor receiver = function.getExtensionReceiverParameter();
         if (receiver != null) {
            printer.renderAnnotations(builder, receiver, AnnotationUseSiteTarget.RECEIVER);
            builder.append(printer.renderReceiverType(receiver.getType()));
            builder.append(".");
         }
      }

      // This part runs even when the printer starts from the name, so a name-first rendering still
      // shows parameters and return type.
      printer.appendName(function, builder, true);
      printer.renderValueParameters((Collection)function.getValueParameters(), function.hasSynthesizedParameterNames(), builder);
      printer.renderReceiverAfterName(builder, function);
      KotlinType returnType = function.getReturnType();
      OptionProperty withoutReturnType = options.withoutReturnType;
      PropertyReference[] properties = PrinterOptions.PROPERTIES;
      PropertyReference property10 = properties[10];
      // With withoutReturnType off, a return type is shown except when unitReturnType is off and
      // the type is Unit. A function returning Unit then renders with no ": ..." at all, while an
      // Int return still gets ": " and its rendered type. A null type is written as "[NULL]" only
      // when unitReturnType is on.
      if (!(Boolean)withoutReturnType.value) {
         PropertyReference property9 = properties[9];
         if (!(Boolean)options.unitReturnType.value && returnType != null) {
            FqName packageName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME;
            if (!KotlinBuiltIns.isUnit(returnType)) {
               builder.append(": ");
               builder.append(returnType == null ? "[NULL]" : printer.renderType(returnType));
            }
         } else {
            builder.append(": ");
            builder.append(returnType == null ? "[NULL]" : printer.renderType(returnType));
         }
      }

      printer.renderWhereSuffix(builder, function.getTypeParameters());
   }

   /**
    * Follows the propertyAccessorRenderingPolicy option. PRETTY writes member modifiers, then
    * "getter for " or "setter for " and the whole owning property. DEBUG renders the accessor as a
    * function through renderFunction. Any other policy writes nothing.
    */
   public void renderAccessor(PropertyAccessorDescriptor accessor, StringBuilder builder, String accessorKind) {
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      OptionProperty policy = printer.options.propertyAccessorRenderingPolicy;
      PropertyReference property32 = PrinterOptions.PROPERTIES[32];
      PropertyAccessorRenderingPolicy mode = (PropertyAccessorRenderingPolicy)policy.value;
      switch (mode) {
         case PRETTY:
            printer.renderMemberModifiers(accessor, builder);
            builder.append(accessorKind.concat(" for "));
            DescriptorPrinter.renderProperty(printer, ((PropertyAccessorDescriptor)accessor).getCorrespondingProperty(), builder);
            break;
         case DEBUG:
            this.renderFunction(accessor, builder);
            break;
         default:
            break;
      }
   }

   /**
    * Reads the element at index 0 of the list stored by the PurchaseParams constructor and returns
    * its id.
    */
   public String firstProductId() {
      return ((BillingProduct)((com.google.android.gms.internal.play_billing.e_2)this.delegate).get(0)).getId();
   }

   /**
    * Accessibility action handler whose behaviour depends on kind: 9 dismisses a swipeable view,
    * and every other kind moves a ViewPager2 forward one page.
    */
   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      switch (this.kind) {
         case 9: {
            // Swipe-dismiss accessibility action: slide the view out towards the swipe direction.
            SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.delegate;
            // If the behaviour refuses the view, nothing moves and false is returned, so the
            // action is reported as not performed.
            boolean canDismiss = behavior.canSwipeDismissView(view);
            boolean dismissed = false;
            if (canDismiss) {
               boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
               int direction = (Integer)app.identity.LibraryInternals.readField(SwipeDismissBehavior.class, "swipeDirection", behavior);
               // The offset is negative, sliding left by the full width, for direction 0 in a
               // right-to-left layout or direction 1 in a left-to-right one, and positive
               // otherwise. A 300-pixel view moves by -300 or +300 and is then made fully
               // transparent before the listener is told.
               ViewCompat.offsetLeftAndRight(view, direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
               view.setAlpha(0.0F);
               SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
               if (listener != null) {
                  listener.onDismiss(view);
               }

               dismissed = true;
            }

            return dismissed;
         }
         default: {
            // The next index comes from the view passed in, but the move is made on the delegate's
            // viewPager through its private setCurrentItemInternal with true as the second
            // argument. The action reports true even when user input is disabled and nothing
            // moves.
            int nextItem = ((ViewPager2)view).getCurrentItem() + 1;
            ViewPager2 pager = ((PagerAccessibility)this.delegate).viewPager;
            if (pager.isUserInputEnabled()) {
               app.identity.LibraryInternals.invoke(ViewPager2.class, "setCurrentItemInternal", pager, new Class<?>[]{int.class, boolean.class}, nextItem, true);
            }

            return true;
         }
      }
   }

   @Override
   public Object visitPropertyGetterDescriptor(PropertyGetterDescriptor getter, Object data) {
      this.renderAccessor(getter, (StringBuilder)data, "getter");
      return Unit.INSTANCE;
   }

   /**
    * Needs the renderer's output surface to be set, because checkNotNull throws otherwise. The
    * event goes to the dispatcher's handler only when there is one, with the current
    * elapsed-realtime timestamp. renderedFirstFrame is set afterwards even if nothing was posted.
    */
   @Override
   public void onFirstFrameRendered() {
      VideoRenderer renderer = (VideoRenderer)this.delegate;
      Preconditions.checkNotNull(renderer.outputSurface);
      Surface surface = renderer.outputSurface;
      CameraTask dispatcher = renderer.eventDispatcher;
      Handler handler = (Handler)dispatcher.handler;
      if (handler != null) {
         long elapsedRealtime = SystemClock.elapsedRealtime();
         handler.post(new ReplayTask(dispatcher, surface, elapsedRealtime, 3));
      }

      renderer.renderedFirstFrame = true;
   }

   /**
    * Shuts the executor down once: shutdown refuses new tasks, then the call waits up to
    * timeoutMillis for already submitted ones before forcing shutdownNow. Holding the executor's
    * monitor makes a concurrent second caller wait, then see isShutdown true and return at once.
    * If the wait is interrupted, shutdownNow still runs and the interrupt flag is restored so the
    * caller's thread can see it.
    */
   public void e(long timeoutMillis) {
      synchronized ((ScheduledExecutorService)this.delegate) {
         if (!((ScheduledExecutorService)this.delegate).isShutdown()) {
            ((ScheduledExecutorService)this.delegate).shutdown();
            try {
               if (!((ScheduledExecutorService)this.delegate).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                  ((ScheduledExecutorService)this.delegate).shutdownNow();
               }
            } catch (InterruptedException e) {
               ((ScheduledExecutorService)this.delegate).shutdownNow();
               Thread.currentThread().interrupt();
            }
         }
      }
   }

   /**
    * Reads a response code from the returned intent via p_2.b and passes it, with the intent's
    * extras (null when there is no intent), to the activity's receiver o if one is set. The call
    * logs when resultCode is not -1 or the response code is not 0. The activity finishes in every
    * case, after the receiver has been told.
    */
   @Override
   public void onActivityResult(Object output) {
      ActivityResult result = (ActivityResult)output;
      ProxyBillingActivity activity = (ProxyBillingActivity)this.delegate;
      Intent intent = result.getData();
      int responseCode = com.google.android.gms.internal.play_billing.p_2.b(intent, "ProxyBillingActivity").b;
      ResultReceiver receiver = activity.o;
      if (receiver != null) {
         receiver.send(responseCode, intent == null ? null : intent.getExtras());
      }

      int resultCode = result.getResultCode();
      if (resultCode != -1 || responseCode != 0) {
         com.google.android.gms.internal.play_billing.p_2.e("ProxyBillingActivity", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
      }

      activity.finish();
   }

   @Override
   public void send(String channel, ByteBuffer message, BinaryReply callback) {
      ((DartMessenger)this.delegate).send(channel, message, callback);
   }

   @Override
   public Object visitModuleDeclaration(ModuleDescriptor module, Object data) {
      StringBuilder builder = (StringBuilder)data;
      ((DescriptorPrinter)this.delegate).appendName(module, builder, true);
      return Unit.INSTANCE;
   }

   /**
    * The two-argument forms pass null to DartMessenger: here for the reply callback, and in
    * setMessageHandler below for the task queue.
    */
   @Override
   public void send(String channel, ByteBuffer message) {
      ((DartMessenger)this.delegate).send(channel, message, null);
   }

   /**
    * Takes the same lock as e, so while e is waiting for termination this call blocks and answers
    * only after that wait ends.
    */
   @Override
   public boolean isClosed() {
      synchronized ((ScheduledExecutorService)this.delegate) {
         return ((ScheduledExecutorService)this.delegate).isShutdown();
      }
   }

   @Override
   public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
      ((DartMessenger)this.delegate).setMessageHandler(channel, handler, taskQueue);
   }

   /**
    * Writes a class-like declaration. The prefix of annotations, context receivers, visibility,
    * modality, modifiers and kind keyword comes only when the printer does not start from the
    * name. The name or companion text follows. Type parameters, primary constructor, supertypes
    * and where clause are added only for declarations that are not enum entries.
    */
   @Override
   public Object visitClassDescriptor(ClassDescriptor klass, Object data) {
      StringBuilder builder = (StringBuilder)data;
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      int enumEntry;
      if (klass.getKind() == ClassKind.ENUM_ENTRY) {
         enumEntry = 1;
      } else {
         enumEntry = 0;
      }

      if (!printer.startsFromName()) {
         printer.renderAnnotations(builder, klass, null);
         printer.renderContextReceivers(builder, klass.getContextReceivers());
         if (enumEntry == 0) {
            printer.renderVisibility(klass.getVisibility(), builder);
         }

         // Modality is left out where the kind already implies it: abstract on an interface, and
         // final on a singleton kind such as an object. An abstract class still shows "abstract",
         // while an interface shows no modality word.
         if ((klass.getKind() != ClassKind.INTERFACE || klass.getModality() != Modality.ABSTRACT)
               && (!klass.getKind().isSingleton() || klass.getModality() != Modality.FINAL)) {
            printer.renderModality(klass.getModality(), builder, DescriptorPrinter.implicitModality(klass));
         }

         printer.renderMemberModifiers(klass, builder);
         // Each of these five words needs both the printer's modifier set to include it and the
         // class to have the matching property; either alone writes nothing.
         printer.renderModifier(builder, printer.getModifiers().contains(DescriptorRendererModifier.INNER) && klass.isInner(), "inner");
         printer.renderModifier(builder, printer.getModifiers().contains(DescriptorRendererModifier.DATA) && klass.isData(), "data");
         printer.renderModifier(builder, printer.getModifiers().contains(DescriptorRendererModifier.INLINE) && klass.isInline(), "inline");
         printer.renderModifier(builder, printer.getModifiers().contains(DescriptorRendererModifier.VALUE) && klass.isValue(), "value");
         printer.renderModifier(builder, printer.getModifiers().contains(DescriptorRendererModifier.FUN) && klass.isFun(), "fun");
         String keyword;
         // Type aliases and companion objects are decided before the kind switch, so a companion
         // prints as "companion object" rather than "object". A ClassKind not listed throws
         // NoWhenBranchMatchedException.
         if (klass instanceof TypeAliasDescriptor) {
            keyword = "typealias";
         } else if (klass.isCompanionObject()) {
            keyword = "companion object";
         } else {
            ClassKind classKind = klass.getKind();
            switch (classKind) {
               case CLASS:
                  keyword = "class";
                  break;
               case INTERFACE:
                  keyword = "interface";
                  break;
               case ENUM_CLASS:
                  keyword = "enum class";
                  break;
               case OBJECT:
                  keyword = "object";
                  break;
               case ANNOTATION_CLASS:
                  keyword = "annotation class";
                  break;
               case ENUM_ENTRY:
                  keyword = "enum entry";
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }
         }

         builder.append(printer.renderKeyword(keyword));
      }

      // For a companion with renderCompanionObjectName on, " of " and the owner's name follow,
      // e.g. "companion object of Outer", with the keyword added here only when the prefix was
      // skipped. The companion's own name is written only in verbose mode or when it differs from
      // the default companion name, so an unnamed companion stays nameless.
      boolean companion = DescriptorUtils.isCompanionObject(klass);
      PrinterOptions options = printer.options;
      if (!companion) {
         if (!printer.startsFromName()) {
            DescriptorPrinter.appendSpaceIfNeeded(builder);
         }

         printer.appendName(klass, builder, true);
      } else {
         OptionProperty companionName = options.renderCompanionObjectName;
         PropertyReference property31 = PrinterOptions.PROPERTIES[31];
         if ((Boolean)companionName.value) {
            if (printer.startsFromName()) {
               builder.append("companion object");
            }

            DescriptorPrinter.appendSpaceIfNeeded(builder);
            DeclarationDescriptor owner = klass.getContainingDeclaration();
            if (owner != null) {
               builder.append("of ");
               builder.append(printer.renderName(owner.getName(), false));
            }
         }

         if (printer.isVerbose() || !Intrinsics.areEqual(klass.getName(), SpecialNames.DEFAULT_NAME_FOR_COMPANION_OBJECT)) {
            if (!printer.startsFromName()) {
               DescriptorPrinter.appendSpaceIfNeeded(builder);
            }

            builder.append(printer.renderName(klass.getName(), true));
         }
      }

      if (enumEntry == 0) {
         List typeParameters = klass.getDeclaredTypeParameters();
         printer.renderTypeParameters(typeParameters, builder, false);
         printer.renderCapturedTypeParameters(klass, builder);
         // Singleton kinds never show a primary constructor. Other classes get " constructor(...)"
         // with its annotations and visibility only when classWithPrimaryConstructor is on and a
         // primary constructor exists.
         if (!klass.getKind().isSingleton()) {
            OptionProperty withPrimary = options.classWithPrimaryConstructor;
            PropertyReference property7 = PrinterOptions.PROPERTIES[7];
            if ((Boolean)withPrimary.value) {
               ClassConstructorDescriptor primary = klass.getUnsubstitutedPrimaryConstructor();
               if (primary != null) {
                  builder.append(" ");
                  printer.renderAnnotations(builder, primary, null);
                  FunctionDescriptor function = (FunctionDescriptor)primary;
                  printer.renderVisibility(function.getVisibility(), builder);
                  builder.append(printer.renderKeyword("constructor"));
                  printer.renderValueParameters((Collection)function.getValueParameters(), primary.hasSynthesizedParameterNames(), builder);
               }
            }
         }

         OptionProperty withoutSuperTypes = options.withoutSuperTypes;
         PropertyReference property22 = PrinterOptions.PROPERTIES[22];
         // Supertypes are skipped for Nothing and when the only supertype is Any or Any?, so a
         // class with no declared parent shows no ": Any". Otherwise every supertype is joined
         // with ", " through TypeTextFunction.
         if (!(Boolean)withoutSuperTypes.value && !KotlinBuiltIns.isNothing(klass.getDefaultType())) {
            Collection supertypes = klass.getTypeConstructor().getSupertypes();
            if (!supertypes.isEmpty() && (supertypes.size() != 1 || !KotlinBuiltIns.isAnyOrNullableAny((KotlinType)supertypes.iterator().next()))) {
               DescriptorPrinter.appendSpaceIfNeeded(builder);
               builder.append(": ");
               CollectionsKt.joinTo((Iterable)supertypes, builder, ", ", "", "", -1, "...", new TypeTextFunction(printer, 1));
            }
         }

         printer.renderWhereSuffix(builder, typeParameters);
      }

      return Unit.INSTANCE;
   }

   /**
    * Runs the runnable once after 30000 milliseconds, that is 30 seconds. The returned Future can
    * cancel it before then.
    */
   public Future l(Runnable runnable) {
      return ((ScheduledExecutorService)this.delegate).schedule(runnable, 30000L, TimeUnit.MILLISECONDS);
   }

   /**
    * Answers the delegate result with the error code "permissionRequestInProgress" and null
    * details instead of a success value.
    */
   @Override
   public void m() {
      ((MethodResult)this.delegate).error("permissionRequestInProgress", "Another permission request is already in progress", null);
   }

   /**
    * Writes only the receiver's name, with no annotations or type and without going through the
    * printer as the other visit methods do.
    */
   @Override
   public Object visitReceiverParameterDescriptor(ReceiverParameterDescriptor receiver, Object data) {
      ((StringBuilder)data).append(receiver.getName());
      return Unit.INSTANCE;
   }

   @Override
   public void setMessageHandler(String channel, BinaryMessageHandler handler) {
      ((DartMessenger)this.delegate).setMessageHandler(channel, handler, null);
   }

   /**
    * Cancel, failure and success all count the latch down the same way, so a thread waiting on it
    * wakes whatever the outcome. With the count of 1 from the int constructor's default branch,
    * the first outcome releases it and any later ones change nothing.
    */
   @Override
   public void onCanceled() {
      ((CountDownLatch)this.delegate).countDown();
   }

   @Override
   public void onFailure(Exception exception) {
      ((CountDownLatch)this.delegate).countDown();
   }

   @Override
   public void onSuccess(Object result) {
      ((CountDownLatch)this.delegate).countDown();
   }

   /**
    * Ignores the finished task and returns Tasks.whenAll over the tasks held in the delegate
    * collection, so the result completes once every one of them has completed. The tasks are first
    * copied into a fresh list.
    */
   @Override
   public Object then(Task task) {
      ArrayList list = new ArrayList<>();
      list.addAll((Collection)this.delegate);
      return Tasks.whenAll(list);
   }

   /**
    * Base64-encodes the received bytes, so {1, 2, 3} becomes text starting with "AQID", then
    * stores and publishes the result on the capture view model.
    */
   @Override
   public void process(byte[] bundle) {
      String encoded = Base64.encodeToString(bundle, 0);
      capture.CaptureViewModel capture = (capture.CaptureViewModel)this.delegate;
      // The encoded value is stored before it is published, so subscribers that read sessionLabel
      // see the new value.
      capture.sessionLabel = encoded;
      capture.externalCaptureFlow.setValue(encoded);
   }

   /**
    * Returns a DirectorySendTask for the cache directory named by the delegate, with an
    * EnvelopeSender bound to the global ScopesAdapter instance and the options' serializer,
    * logger, flush timeout and queue size. A null path or one that hasValidPath rejects logs an
    * error and returns null, so callers must handle null.
    */
   public DirectorySendTask q(SentryAndroidOptions options) {
      String cacheDir = ((SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath)this.delegate).getDirPath();
      if (cacheDir != null && this.hasValidPath(cacheDir, options.getLogger())) {
         EnvelopeSender sender = new EnvelopeSender(io.sentry.ScopesAdapter.getInstance(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
         ILogger logger = options.getLogger();
         File directory = new File(cacheDir);
         return new DirectorySendTask(logger, cacheDir, sender, directory, 3);
      }

      options.getLogger().log(SentryLevel.ERROR, "No cache dir path is defined in options.");
      return null;
   }

   @Override
   public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions queueOptions) {
      return ((DartMessenger)this.delegate).makeBackgroundTaskQueue(queueOptions);
   }

   /**
    * Unlike visitClassDescriptor, this does not check startsFromName, so annotations, visibility,
    * modifiers and the "typealias" keyword are always written before the name, and " = " with the
    * expanded type always ends the text.
    */
   @Override
   public Object visitTypeAliasDescriptor(TypeAliasDescriptor typeAlias, Object data) {
      StringBuilder builder = (StringBuilder)data;
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      printer.renderAnnotations(builder, typeAlias, null);
      TypeAliasDescriptor alias = (TypeAliasDescriptor)typeAlias;
      printer.renderVisibility(alias.getVisibility(), builder);
      printer.renderMemberModifiers(typeAlias, builder);
      builder.append(printer.renderKeyword("typealias"));
      builder.append(" ");
      printer.appendName(typeAlias, builder, true);
      printer.renderTypeParameters(alias.getDeclaredTypeParameters(), builder, false);
      printer.renderCapturedTypeParameters(typeAlias, builder);
      StringBuilder target = builder.append(" = ");
      SimpleType expandedType = typeAlias.getExpandedType();
      target.append(printer.renderType(expandedType != null ? expandedType : null));
      return Unit.INSTANCE;
   }

   @Override
   public Future submit(Runnable runnable) {
      return ((ScheduledExecutorService)this.delegate).submit(runnable);
   }

   /**
    * Reports one dropped frame to the renderer's counters through updateDroppedCounters(0, 1).
    */
   @Override
   public void onFrameDropped() {
      ((VideoRenderer)this.delegate).updateDroppedCounters(0, 1);
   }

   /**
    * Boxes the flag and sends it as the result's success value; no error path exists here.
    */
   @Override
   public void u(boolean granted) {
      Boolean result = granted;
      ((MethodResult)this.delegate).success(result);
   }

   // Registers a java.util.function.Consumer proxy through reflection, since the type is looked up at runtime.
   public ListenerSubscription addWindowLayoutListener(Object component, ClassReference infoClass, Activity activity, Callback callback) {
      // Builds a Consumer proxy whose calls reach a ConsumerHandler for infoClass and callback,
      // then calls the component's addWindowLayoutInfoListener(Activity, Consumer) by reflection.
      // Consumer is loaded through the delegate loader for the proxy and for both method lookups,
      // so all of them agree on one Class. The remove method is looked up now and returned with
      // the component and proxy in a ListenerSubscription. Any failure, checked or not, is
      // rethrown unchanged through sneakyThrow.
      try {
         Object[] arguments = new Object[2];
         arguments[0] = activity;
         ConsumerHandler handler = new ConsumerHandler(infoClass, callback);
         Class[] parameterTypes = new Class[2];
         parameterTypes[0] = Activity.class;
         Class[] proxyTypes = new Class[1];
         ClassLoader loader = (ClassLoader)this.delegate;
         proxyTypes[0] = loader.loadClass("java.util.function.Consumer");
         Object consumer = Proxy.newProxyInstance(loader, proxyTypes, handler);
         Class componentClass = component.getClass();
         parameterTypes[1] = loader.loadClass("java.util.function.Consumer");
         arguments[1] = consumer;
         componentClass.getMethod("addWindowLayoutInfoListener", parameterTypes).invoke(component, arguments);
         Method removeMethod = component.getClass().getMethod("removeWindowLayoutInfoListener", loader.loadClass("java.util.function.Consumer"));
         return new ListenerSubscription(removeMethod, component, consumer);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same shape as visitPackageViewDescriptor, but writes "package-fragment", and in debug mode "
    * in " followed by the containing declaration's name instead of the module's.
    */
   @Override
   public Object visitPackageFragmentDescriptor(PackageFragmentDescriptor fragment, Object data) {
      StringBuilder builder = (StringBuilder)data;
      DescriptorPrinter printer = (DescriptorPrinter)this.delegate;
      PackageFragmentDescriptor packageFragment = (PackageFragmentDescriptor)fragment;
      FqName fqName = packageFragment.getFqName();
      builder.append(printer.renderKeyword("package-fragment"));
      String name = printer.renderFqName(RenderingUtilsKt.renderFqName(fqName.toUnsafe().pathSegments()));
      if (name.length() > 0) {
         builder.append(" ");
         builder.append(name);
      }

      if (printer.options.isDebugMode()) {
         StringBuilder context = builder.append(" in ");
         printer.appendName(packageFragment.getContainingDeclaration(), context, false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Wraps the Java class in a ClassReference, so both get overloads build the same DefaultKey and
    * share one stored instance per class.
    */
   public ViewModel get(Class modelClass) {
      return this.get(ClassReferences.FACTORY.of(modelClass));
   }

   /**
    * Stores whatever delegate and kind the caller gives. The caller must pair them so that the
    * methods used for that kind find the type they cast to.
    */
   public DelegatingAdapter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Kind 27: keeps the repository and registers on source a ForwardingCallback that refers back
    * to this adapter. The listener is added after both fields are set, so a callback arriving at
    * once already sees them.
    */
   public DelegatingAdapter(EventSource source, Repository repository) {
      this.kind = 27;
      this.delegate = repository;
      source.addListener(new ForwardingCallback(this, 1));
   }

   public DelegatingAdapter(Context context) {
      this.kind = 11;
      StringBuilder sharedBuilder = (StringBuilder)app.identity.LibraryInternals.readField(app.identity.LibraryInternals.type("com.squareup.picasso.Utils"), "MAIN_THREAD_KEY_BUILDER", null);
      ActivityManager manager = (ActivityManager)context.getSystemService("activity");
      // A seventh of the app's memory class (the large one when the app asks for a large heap).
      int maxSize = (int)(((context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass() : manager.getMemoryClass()) * 1048576L / 7L);
      // maxSize comes out in bytes: a memory class of 256 gives 256 * 1048576 / 7 = 38347922. The
      // multiplication is done in long, so a large class cannot overflow int before the division.
      this.delegate = new com.squareup.picasso.LruCache(maxSize);
   }

   /**
    * Kind 3: on API level 30 and above it builds an InsetsControl tied to the view; on older
    * levels it builds a LegacyInsetsControl.
    */
   public DelegatingAdapter(View view) {
      this.kind = 3;
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsControl control = new InsetsControl(view, 24);
         control.view = view;
         this.delegate = control;
      } else {
         this.delegate = new LegacyInsetsControl(view, 24);
      }
   }

   /**
    * Kind 1: the notification readers work on a new Bundle built from the given one, so keys the
    * caller later adds to or removes from its own bundle are not seen. A null bundle is refused at
    * once with NullPointerException("data").
    */
   public DelegatingAdapter(Bundle bundle) {
      this.kind = 1;
      if (bundle == null) {
         throw new NullPointerException("data");
      }

      this.delegate = new Bundle(bundle);
   }

   /**
    * Kind 8: the provider built here is the one that both get overloads use, so ViewModels live in
    * the given store and are created by the given factory with these extras.
    */
   public DelegatingAdapter(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
      this.kind = 8;
      ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
      this.delegate = provider;
   }

   /**
    * Also kind 3, but with no view: the InsetsControl gets only the given controller.
    */
   public DelegatingAdapter(WindowInsetsController controller) {
      this.kind = 3;
      InsetsControl control = new InsetsControl(null, 24);
      control.controller = controller;
      this.delegate = control;
   }

   /**
    * Uses the owner's default factory and creation extras when it offers them. Otherwise it falls
    * back to NewInstanceFactory, which can only create ViewModels with a no-argument constructor,
    * and to empty extras.
    */
   public DelegatingAdapter(ViewModelStoreOwner owner) {
      this(owner.getViewModelStore(),
            owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory() : new NewInstanceFactory(),
            owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : Empty.INSTANCE);
   }

   /**
    * Same as the owner-only constructor, except that the caller's factory always replaces the
    * owner's default one; only the extras still come from the owner when it offers them.
    */
   public DelegatingAdapter(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
      this(owner.getViewModelStore(), factory,
            owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : Empty.INSTANCE);
   }

   /**
    * Kind 21 creates a single-thread scheduled executor with the library's thread factory, used by
    * submit, schedule, l, e, isClosed and close. Kind 22 creates the counter map. Every other kind
    * gets a CountDownLatch with a count of 1 for the task listeners.
    */
   public DelegatingAdapter(int kind) {
      this.kind = kind;
      switch (kind) {
         case 21: {
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor((java.util.concurrent.ThreadFactory)app.identity.LibraryInternals.construct(app.identity.LibraryInternals.type("io.sentry.SentryExecutorService$SentryExecutorServiceThreadFactory"), new Class<?>[0]));
            this.delegate = service;
            return;
         }
         case 22: {
            // One counter for every discard reason and data category pair.
            ConcurrentHashMap map = new ConcurrentHashMap<>();
            for (DiscardReason reason : DiscardReason.values()) {
               for (DataCategory category : DataCategory.values()) {
                  map.put(app.identity.LibraryInternals.construct(app.identity.LibraryInternals.type("io.sentry.clientreport.ClientReportKey"), new Class<?>[]{String.class, String.class}, reason.getReason(), category.getCategory()), new AtomicLong(0L));
               }
            }

            // The wrapper makes the map read-only, so no key can be added or removed later, while
            // each AtomicLong value can still be incremented. With 5 reasons and 10 categories it
            // would hold 50 counters, all starting at 0.
            this.delegate = Collections.unmodifiableMap(map);
            return;
         }
         default:
            this.delegate = new CountDownLatch(1);
            return;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
      // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
      // satisfy the compiler.
      throw (T)thrown;
   }
   @Override
   public SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget create(io.sentry.IScopes scopes, io.sentry.SentryOptions options) {
      // Same as q, with the cached envelopes sent through the given scopes.
      String cacheDir = ((SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath)this.delegate).getDirPath();
      // A null path and a path that hasValidPath rejects are handled alike: one error is logged
      // and null is returned, so the integration gets no send task.
      if (cacheDir == null || !this.hasValidPath(cacheDir, options.getLogger())) {
         options.getLogger().log(SentryLevel.ERROR, "No cache dir path is defined in options.");
         return null;
      }

      EnvelopeSender sender = new EnvelopeSender(scopes, options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
      return new DirectorySendTask(options.getLogger(), cacheDir, sender, new File(cacheDir), 3);
   }

   @Override
   public Future submit(java.util.concurrent.Callable callable) {
      return ((ScheduledExecutorService)this.delegate).submit(callable);
   }

   /**
    * The delay is in milliseconds, so 1500 runs the task once after 1.5 seconds; the Future can
    * cancel it before then.
    */
   @Override
   public Future schedule(Runnable runnable, long delayMillis) {
      return ((ScheduledExecutorService)this.delegate).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
   }

   /**
    * Delegates to e, so a second close returns at once because the executor already reports
    * isShutdown.
    */
   @Override
   public void close(long timeoutMillis) {
      this.e(timeoutMillis);
   }
}
