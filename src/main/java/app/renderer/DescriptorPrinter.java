/*
 * Lets callers build a declaration's text step by step with one kotlin-reflect
 * DescriptorRendererImpl. Most methods forward to the renderer member of the same or a related
 * name through LibraryInternals.invoke, giving that member's parameter classes and the arguments
 * in its order. Most steps append to the StringBuilder passed in, so the caller decides in which
 * order the parts of a declaration are written; the others return text. The renderer's public
 * members (renderName, renderType and the option getters) are called directly, and the option
 * values read once at construction sit in options.
 */
package app.renderer;

import app.identity.LibraryInternals;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUseSiteTarget;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Gives the declaration visitor in DelegatingAdapter the rendering steps of kotlin-reflect's
 * DescriptorRendererImpl, which the library keeps private: each call goes to the renderer's own
 * member through reflection (LibraryInternals), so the output is the renderer's.
 */
public final class DescriptorPrinter {
   /**
    * Every instance method runs against this renderer, so its options decide the output; the
    * static helpers appendSpaceIfNeeded and implicitModality use COMPACT instead.
    */
   public final DescriptorRendererImpl renderer;
   public final PrinterOptions options;

   public DescriptorPrinter(DescriptorRendererImpl renderer) {
      this.renderer = renderer;
      // Reads the option values once here, from the same options object the renderer renders with.
      this.options = new PrinterOptions(renderer.getOptions());
   }

   /**
    * parameterTypes name the member's declared parameter classes, with boolean.class for primitive
    * flags, and arguments follow in that order; the result comes back as Object, so callers cast
    * it or, for Boolean, unbox it.
    */
   private Object call(String name, Class<?>[] parameterTypes, Object... arguments) {
      return LibraryInternals.invoke(DescriptorRendererImpl.class, name, this.renderer, parameterTypes, arguments);
   }

   // For the steps that do not depend on a renderer's options: any library renderer runs them.
   private static Object callShared(String name, Class<?>[] parameterTypes, Object... arguments) {
      return LibraryInternals.invoke(DescriptorRendererImpl.class, name, DescriptorRenderer.COMPACT, parameterTypes, arguments);
   }

   public void renderAnnotations(StringBuilder builder, Annotated annotated, AnnotationUseSiteTarget target) {
      this.call("renderAnnotations", new Class<?>[]{StringBuilder.class, Annotated.class, AnnotationUseSiteTarget.class}, builder, annotated, target);
   }

   public boolean renderVisibility(DescriptorVisibility visibility, StringBuilder builder) {
      return (Boolean)this.call("renderVisibility", new Class<?>[]{DescriptorVisibility.class, StringBuilder.class}, visibility, builder);
   }

   public void renderMemberKind(CallableMemberDescriptor callable, StringBuilder builder) {
      this.call("renderMemberKind", new Class<?>[]{CallableMemberDescriptor.class, StringBuilder.class}, callable, builder);
   }

   public String renderKeyword(String keyword) {
      return (String)this.call("renderKeyword", new Class<?>[]{String.class}, keyword);
   }

   // The renderer's renderName(descriptor, builder, rootRenderedElement).
   public void appendName(DeclarationDescriptor descriptor, StringBuilder builder, boolean rootRenderedElement) {
      this.call("renderName", new Class<?>[]{DeclarationDescriptor.class, StringBuilder.class, boolean.class}, descriptor, builder, rootRenderedElement);
   }

   public String renderName(Name name, boolean rootRenderedElement) {
      // renderName(Name, boolean) is public on the renderer, so no reflection is needed here.
      return this.renderer.renderName(name, rootRenderedElement);
   }

   public void renderTypeParameters(List typeParameters, StringBuilder builder, boolean withSpace) {
      this.call("renderTypeParameters", new Class<?>[]{List.class, StringBuilder.class, boolean.class}, typeParameters, builder, withSpace);
   }

   public void renderTypeParameter(TypeParameterDescriptor typeParameter, StringBuilder builder, boolean topLevel) {
      this.call("renderTypeParameter", new Class<?>[]{TypeParameterDescriptor.class, StringBuilder.class, boolean.class}, typeParameter, builder, topLevel);
   }

   public void renderValueParameters(Collection parameters, boolean synthesizedParameterNames, StringBuilder builder) {
      // The wrapper keeps the renderer's own argument order with the builder last, unlike
      // renderWhereSuffix and renderContextReceivers, which take the builder first.
      this.call("renderValueParameters", new Class<?>[]{Collection.class, boolean.class, StringBuilder.class}, parameters, synthesizedParameterNames, builder);
   }

   public void renderValueParameter(ValueParameterDescriptor parameter, boolean includeName, StringBuilder builder, boolean topLevel) {
      this.call("renderValueParameter", new Class<?>[]{ValueParameterDescriptor.class, boolean.class, StringBuilder.class, boolean.class}, parameter, includeName, builder, topLevel);
   }

   public void renderWhereSuffix(StringBuilder builder, List typeParameters) {
      // The renderer member takes the list first and the builder second, so the arguments are
      // swapped here.
      this.call("renderWhereSuffix", new Class<?>[]{List.class, StringBuilder.class}, typeParameters, builder);
   }

   public void renderContextReceivers(StringBuilder builder, List contextReceivers) {
      // The same swap as renderWhereSuffix: the list goes first for the renderer.
      this.call("renderContextReceivers", new Class<?>[]{List.class, StringBuilder.class}, contextReceivers, builder);
   }

   // An already joined name, escaped for the renderer's text format.
   public String renderFqName(String joinedName) {
      return (String)this.call("escape", new Class<?>[]{String.class}, joinedName);
   }

   public static void renderProperty(DescriptorPrinter printer, PropertyDescriptor property, StringBuilder builder) {
      // Although static, it runs against the given printer's renderer, so the property is written
      // with that printer's options and not with COMPACT.
      printer.call("renderProperty", new Class<?>[]{PropertyDescriptor.class, StringBuilder.class}, property, builder);
   }

   /**
    * This getter and the next two read public options of the renderer directly.
    */
   public boolean startsFromName() {
      return this.renderer.getStartFromName();
   }

   public boolean isVerbose() {
      return this.renderer.getVerbose();
   }

   public Set<DescriptorRendererModifier> getModifiers() {
      return this.renderer.getModifiers();
   }

   public void renderModality(Modality modality, StringBuilder builder, Modality defaultModality) {
      // All three arguments pass through in the renderer's order, with the builder between the two
      // modalities.
      this.call("renderModality", new Class<?>[]{Modality.class, StringBuilder.class, Modality.class}, modality, builder, defaultModality);
   }

   public static Modality implicitModality(MemberDescriptor member) {
      // Runs on COMPACT, so the answer depends only on the member; the Modality it returns has the
      // type that renderModality takes as defaultModality.
      return (Modality)callShared("implicitModalityWithoutExtensions", new Class<?>[]{MemberDescriptor.class}, member);
   }

   public void renderModalityForCallable(CallableMemberDescriptor callable, StringBuilder builder) {
      this.call("renderModalityForCallable", new Class<?>[]{CallableMemberDescriptor.class, StringBuilder.class}, callable, builder);
   }

   public void renderMemberModifiers(MemberDescriptor member, StringBuilder builder) {
      this.call("renderMemberModifiers", new Class<?>[]{MemberDescriptor.class, StringBuilder.class}, member, builder);
   }

   public void renderOverride(CallableMemberDescriptor callable, StringBuilder builder) {
      this.call("renderOverride", new Class<?>[]{CallableMemberDescriptor.class, StringBuilder.class}, callable, builder);
   }

   public void renderModifier(StringBuilder builder, boolean value, String modifier) {
      this.call("renderModifier", new Class<?>[]{StringBuilder.class, boolean.class, String.class}, builder, value, modifier);
   }

   public static void appendSpaceIfNeeded(StringBuilder builder) {
      // Static because it needs no options; it runs on COMPACT.
      callShared("renderSpaceIfNeeded", new Class<?>[]{StringBuilder.class}, builder);
   }

   // The receiver type as written before a function name, with the renderer's default for the
   // optional second argument.
   public String renderReceiverType(KotlinType type) {
      // Calls the static bridge Kotlin generates for default parameter values. The renderer is its
      // first argument, and false only fills the skipped parameter's slot. The mask 2 (bit 1 set)
      // tells the bridge that the second parameter was left out, so its default applies. The final
      // null is the bridge's unused marker.
      return (String)LibraryInternals.invoke(DescriptorRendererImpl.class, "renderForReceiver$default", null,
            new Class<?>[]{DescriptorRendererImpl.class, KotlinType.class, boolean.class, int.class, Object.class}, this.renderer, type, false, 2, null);
   }

   public void renderReceiverAfterName(StringBuilder builder, CallableDescriptor callable) {
      // The callable goes first and the builder second, as the renderer declares them.
      this.call("renderReceiverAfterName", new Class<?>[]{CallableDescriptor.class, StringBuilder.class}, callable, builder);
   }

   public String renderType(KotlinType type) {
      // Public on the renderer, so it is called directly.
      return this.renderer.renderType(type);
   }

   public void renderCapturedTypeParameters(ClassifierDescriptorWithTypeParameters classifier, StringBuilder builder) {
      // The renderer member's name carries an IfRequired suffix; this wrapper adds no check of its
      // own and always forwards.
      this.call("renderCapturedTypeParametersIfRequired", new Class<?>[]{ClassifierDescriptorWithTypeParameters.class, StringBuilder.class}, classifier, builder);
   }
}
