/*
 * Packs many unrelated function bodies into one class. The constructor stores three untyped
 * objects and an integer kind, and invoke() casts those objects to the types that the chosen
 * branch expects. Kind 0 queues a background capture on a replay controller's executor. Kinds 1, 2
 * and 4 update survey choice rows in a RecyclerView adapter, and 5 and 6 drive steps of a Gallaza
 * verification flow. Kinds 3, 7, 8 and 12 to 16 work inside Kotlin reflection, Compose, fragment
 * and protobuf code, 9 to 11 build Material states or popup settings, and 17 and the default
 * branch clean OkHttp certificate chains. Each kind must be given objects of the matching types,
 * or a cast throws ClassCastException.
 */
package app.dispatch;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

import okhttp3.internal.tls.CertificateChainCleaner;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;
import app.identity.LibraryInternals;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerDefaults;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewActions;
import app.ui.ViewFlag;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum;
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials;
import com.talsano.surveys.widgets.MicroTalsanoCommentField;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.io.ByteArrayInputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.UtilKt;

import okhttp3.Address;
import okhttp3.Handshake;
import okhttp3.CertificatePinner;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import app.ui2.ChoiceAdapter;
import app.survey.multi.MultiChoiceItem;
import app.survey.multi.MultiChoiceViewHolder;
import app.ui2.ChoiceItem;
import app.ui2.ChoiceViewHolder;
import app.survey.single.SingleChoiceItem;
import app.survey.single.SingleChoiceViewHolder;
import app.util.ViewHelper;

// Shared zero-argument lambda body; kind selects which captured block runs.
public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Its type depends on kind; no cast happens until invoke() runs.
     */
    public final Object receiver;
    public final Object argument;
    public final Object extra;
    /**
     * Values 0 to 17 each have a branch; any other value, negative ones included, falls into the
     * default certificate branch.
     */
    public final int kind;

    public SwitchLambda(Object receiver, Object argument, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Builds the kind-11 lambda: the view goes into receiver, the callback into argument and the
     * layout direction into extra, matching the casts in case 11.
     */
    public SwitchLambda(androidx.compose.ui.platform.AbstractComposeView target, Function0 callback, String s, LayoutDirection direction) {
        super(0);
        this.kind = 11;
        this.receiver = target;
        this.argument = callback;
        this.extra = direction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                A9.n_2 replayController = (A9.n_2) this.receiver;
                // Capture is skipped when replay is disabled or the SDK name is "brimelio-flutter".
                if (replayController.enabled && !Intrinsics.areEqual(replayController.config.sdkName, "brimelio-flutter")) {
                    // Read before submission, on the calling thread, and handed to the task
                    // together with the view and window.
                    long timestamp = replayController.config.C.a();
                    ExecutorService executorService = (ScheduledExecutorService) replayController.g.getValue();
                    A9.n_2 replayController2 = (A9.n_2) this.receiver;
                    View view = (View) this.argument;
                    Window window = (Window) this.extra;
                    // The BackgroundTask of kind 0 runs later on the executor thread; invoke
                    // returns Unit without waiting for it.
                    executorService.submit(new BackgroundTask(replayController2, view, window, timestamp, 0));
                }
                return Unit.INSTANCE;
            case 1:
                // Scrolls the tapped row's comment area into view first, then either collapses an
                // expanded item or hands it to onOptionSelected.
                ChoiceAdapter.scrollCommentIntoView((ChoiceAdapter) this.receiver, (ChoiceViewHolder) this.argument);
                ChoiceItem optionItem = (ChoiceItem) this.extra;
                if (optionItem.expanded) {
                    // indexOf compares with equals and gives -1 when the item is not in items.
                    int indexOf = ((ChoiceAdapter) this.receiver).items.indexOf(optionItem);
                    optionItem.expanded = false;
                    ((ChoiceAdapter) this.receiver).notifyItemChanged(indexOf);
                } else {
                    ((ChoiceAdapter) this.receiver).onOptionSelected(optionItem);
                }
                return Unit.INSTANCE;
            case 2:
                ViewFlag viewFlag = ViewHelper.defaultFlag;
                // The holder's view gets the default flag before any selection state changes.
                ViewActions.apply(ViewHelper.viewOf((MultiChoiceViewHolder) this.receiver), ViewHelper.defaultFlag);
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) this.argument;
                MultiChoiceItem activeItem = (MultiChoiceItem) choiceAdapter.activeItem;
                List list = choiceAdapter.items;
                // An open comment field is closed only when its row is on screen. If
                // findViewHolderForAdapterPosition returns null or a holder of another type,
                // commentField stays null and activeItem remains set.
                if (activeItem != null) {
                    RecyclerView recyclerView = (RecyclerView) choiceAdapter.recyclerView;
                    MicroTalsanoCommentField commentField = null;
                    if (recyclerView != null) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(list.indexOf(activeItem));
                        MultiChoiceViewHolder multiHolder = holder instanceof MultiChoiceViewHolder ? (MultiChoiceViewHolder) holder : null;
                        if (multiHolder != null) {
                            commentField = multiHolder.commentField;
                        }
                    }
                    if (commentField != null) {
                        commentField.c();
                        // Cleared only after c() has run on a field that was found, so an
                        // off-screen active item keeps its place.
                        choiceAdapter.activeItem = null;
                    }
                }
                MultiChoiceItem toggledItem = (MultiChoiceItem) this.extra;
                // Toggles the item, so true becomes false and false becomes true, then rebinds
                // only that row.
                toggledItem.selected = !toggledItem.selected;
                choiceAdapter.notifyItemChanged(list.indexOf(toggledItem));
                // The listener is optional; when it is set it is called with no arguments after
                // every toggle.
                Function0 listener = (Function0) choiceAdapter.listener;
                if (listener != null) {
                    listener.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                // Builds a nullable lazy value for one Java field of this member scope.
                LazyJavaScope memberScope = (LazyJavaScope) this.receiver;
                // The scope's context is protected in LazyJavaScope.
                StorageManager storageManager = ((LazyJavaResolverContext) LibraryInternals.readField(LazyJavaScope.class, "c", memberScope)).getComponents().getStorageManager();
                // The load task captures the scope, the field and the ObjectRef it shares with
                // whoever created this lambda.
                app.compose.SwitchLambda loadTask = new app.compose.SwitchLambda(memberScope, (JavaField) this.argument, (Ref.ObjectRef) this.extra);
                // Returns the lazy value itself. The initializer lambda runs when the storage manager
                // first evaluates it, not here; it may yield null.
                return ((LockBasedStorageManager) storageManager).createNullableLazyValue(loadTask);
            case 4:
                ViewFlag singleFlag = ViewHelper.defaultFlag;
                // Same preparation as kind 2, applied to a single-choice holder.
                ViewActions.apply(ViewHelper.viewOf((SingleChoiceViewHolder) this.receiver), ViewHelper.defaultFlag);
                ChoiceAdapter singleAdapter = (ChoiceAdapter) this.argument;
                List singleItems = singleAdapter.items;
                // Linear search for the first item already selected; found ends as null when no
                // item is.
                Iterator it = ((Iterable) singleItems).iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((SingleChoiceItem) found).selected) {
                        break;
                    }
                }
                SingleChoiceItem previousItem = (SingleChoiceItem) found;
                // The previous selection is closed and rebound first. If it is the chosen item
                // itself, it is deselected here and selected again below.
                if (previousItem != null) {
                    SingleChoiceItem activeSingle = (SingleChoiceItem) singleAdapter.activeItem;
                    MicroTalsanoCommentField singleCommentField = null;
                    if (activeSingle != null) {
                        RecyclerView singleRecycler = (RecyclerView) singleAdapter.recyclerView;
                        if (singleRecycler != null) {
                            RecyclerView.ViewHolder singleHolder = singleRecycler.findViewHolderForAdapterPosition(singleAdapter.items.indexOf(activeSingle));
                            SingleChoiceViewHolder singleViewHolder = singleHolder instanceof SingleChoiceViewHolder ? (SingleChoiceViewHolder) singleHolder : null;
                            if (singleViewHolder != null) {
                                singleCommentField = singleViewHolder.commentField;
                            }
                        }
                        if (singleCommentField != null) {
                            singleCommentField.c();
                            singleAdapter.activeItem = null;
                        }
                    }
                    previousItem.selected = false;
                    singleAdapter.notifyItemChanged(singleItems.indexOf(previousItem));
                }
                // The chosen item is marked selected and rebound even when it equals previousItem,
                // so tapping the selected option again leaves it selected and still calls the
                // listener.
                SingleChoiceItem chosenItem = (SingleChoiceItem) this.extra;
                chosenItem.selected = true;
                singleAdapter.notifyItemChanged(singleItems.indexOf(chosenItem));
                // Unlike kind 2, this listener takes the chosen item as its single argument.
                Function1 singleListener = (Function1) singleAdapter.listener;
                if (singleListener != null) {
                    singleListener.invoke(chosenItem);
                }
                return Unit.INSTANCE;
            case 5:
                String method = (String) this.receiver;
                MFAMethodEnum mfaMethod = MFAMethodEnum.MFA_RESPONSE_CODE_METHOD;
                // Only the response-code MFA method starts a new login chain; every other method
                // string goes to continueUrjanetFlow.
                if (Intrinsics.areEqual(method, mfaMethod.getValue())) {
                    app.gallaza.ui.GallazaViewModel viewModel = (app.gallaza.ui.GallazaViewModel) this.argument;
                    app.verification.UrjanetLoginContract mfaHandler = viewModel.getSessionRepository();
                    session.UrjanetSession selectedProvider = viewModel.sessionData;
                    ProviderCredentials providerCredentials = selectedProvider.credentials;
                    GallazaMainActivity gallazaMainActivity = (GallazaMainActivity) this.extra;
                    app.verification.UrjanetLoginController mfaActions = (app.verification.UrjanetLoginController) mfaHandler;
                    // firstOrError makes a Single from the login stream, which fails if the stream
                    // completes without emitting an item.
                    Single loginChain = mfaActions.createLoginChain(providerCredentials, true).firstOrError();
                    // getClass() throws NullPointerException here if the login service is null.
                    mfaActions.getLoginService().getClass();
                    // Subscription happens on the IO scheduler; retry(2) resubscribes after up to
                    // two errors, so the upstream can run three times in all before the error
                    // reaches the observer.
                    Single retried = loginChain.subscribeOn(Schedulers.io()).retry(2L);
                    // Each result is mapped through MultiTypeHandler of kind 0, then delivered on
                    // the Android main thread.
                    Single mapped = new io.reactivex.internal.operators.single.SingleMap(retried, new app.verification.MultiTypeHandler(0)).observeOn(AndroidSchedulers.mainThread());
                    // Success goes to a DispatchLambda of kind 13 that holds the activity, and
                    // errors go to an UrjanetMfaResponseHandler; each is wrapped as a Consumer.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(new app.adapters.ConsumerAdapter(new DispatchLambda(mfaActions, gallazaMainActivity, 13), 3), new app.adapters.ConsumerAdapter(new app.verification.UrjanetMfaResponseHandler(mfaActions, 1), 4));
                    mapped.subscribe(observer);
                    // The observer is also a Disposable, so it is registered with the controller's
                    // disposables after subscribing.
                    mfaActions.getDisposables().add(observer);
                } else {
                    ((app.gallaza.ui.GallazaViewModel) this.argument).continueUrjanetFlow((GallazaMainActivity) this.extra);
                }
                return Unit.INSTANCE;
            case 6:
                app.gallaza.ui.GallazaViewModel selectionViewModel = (app.gallaza.ui.GallazaViewModel) this.receiver;
                app.crash.PartnerInfoHolder cachedSession = selectionViewModel.flowSettingsHolder;
                auth.AuthenticationResultData session = (auth.AuthenticationResultData) this.extra;
                // A missing holder yields null partner info, which takes the same path as a
                // partner without smart engines.
                PartnerInfo partnerInfo = cachedSession == null ? null : cachedSession.partnerInfo;
                // When this is true, the document string in argument goes to on-device
                // recognition; otherwise document types are fetched for the session.
                if (partnerInfo != null && partnerInfo.getSmartEngines()) {
                    app.flow.SmartEnginesRecognizer handler = app.flow.SmartEnginesBundle.recognizer(selectionViewModel, selectionViewModel.getApplication());
                    app.gallaza.ui.NfcFlowCallback callback = new app.gallaza.ui.NfcFlowCallback(selectionViewModel, session, 1);
                    (handler != null ? handler : null).recognizeDocument((String) this.argument, callback);
                } else {
                    selectionViewModel.fetchDocumentTypes(session);
                }
                return Unit.INSTANCE;
            case 7:
                // The interval content is read from State on each call, so the provider is built
                // from the latest content.
                LazyListIntervalContent intervalContent = (LazyListIntervalContent) ((State) this.receiver).getValue();
                LazyListState listState = (LazyListState) this.argument;
                // The key index map covers only the list state's nearest range within that
                // content.
                NearestRangeKeyIndexMap keyIndexMap = new NearestRangeKeyIndexMap(listState.getNearestRange$foundation(), intervalContent);
                // The item provider is private to its file in Compose: built through its constructor.
                return LibraryInternals.construct(LibraryInternals.type("androidx.compose.foundation.lazy.LazyListItemProviderImpl"), new Class[]{LazyListState.class, LazyListIntervalContent.class, LazyItemScopeImpl.class, LazyLayoutKeyIndexMap.class}, listState, intervalContent, (LazyItemScopeImpl) this.extra, keyIndexMap);
            case 8:
                Function4 pageContent = (Function4) ((State) this.receiver).getValue();
                // The page count comes from invoking the supplier in extra on each call, unboxed
                // through Number. The constructor is matched by its exact parameter types,
                // including the primitive int.
                return LibraryInternals.construct(LibraryInternals.type("androidx.compose.foundation.pager.PagerLayoutIntervalContent"), new Class[]{Function4.class, Function1.class, int.class}, pageContent, (Function1) this.argument, ((Number) ((Function0) this.extra).invoke()).intValue());
            case 9:
                // Starts from the drawer value in receiver and takes its animation spec from
                // DrawerDefaults.
                return new BottomDrawerState((BottomDrawerValue) this.receiver, (Density) this.argument, (Function1) this.extra, DrawerDefaults.INSTANCE.getAnimationSpec());
            case 10:
                // The initial value in receiver is passed untyped, so SwipeableState accepts any
                // state type.
                return new SwipeableState(this.receiver, (AnimationSpec) this.argument, (Function1) this.extra);
            case 11:
                app.dispatch2.LibraryLambdasKt.updatePopupParameters((androidx.compose.ui.platform.AbstractComposeView) this.receiver, (Function0) this.argument, (LayoutDirection) this.extra);
                return Unit.INSTANCE;
            case 12:
                // Saves the State's current value with the State's current Saver, using canBeSaved
                // bound to the registry in extra. A null registry throws at the method reference
                // before save runs.
                return ((Saver) ((State) this.receiver).getValue()).save(((SaveableStateRegistry) this.extra)::canBeSaved, ((State) this.argument).getValue());
            case 13:
                // The fragment transition effect is private to its file: its transitionImpl is read by name.
                ((androidx.fragment.app.FragmentTransitionImpl) LibraryInternals.call(this.receiver, "getTransitionImpl")).beginDelayedTransition((ViewGroup) this.argument, this.extra);
                return Unit.INSTANCE;
            case 14:
                androidx.compose.foundation.relocation.BringIntoViewResponderNode responderNode = (androidx.compose.foundation.relocation.BringIntoViewResponderNode) this.receiver;
                // Compose 1.12 keeps no coordinates field: the node's own, once it is attached and placed.
                LayoutCoordinates layoutCoordinates = responderNode.isAttached() && (Boolean) LibraryInternals.readField(androidx.compose.foundation.relocation.BringIntoViewResponderNode.class, "hasBeenPlaced", responderNode) ? androidx.compose.ui.node.DelegatableNodeKt.requireLayoutCoordinates(responderNode) : null;
                // Stays null, making the result null, when this node is not yet placed, the
                // requesting coordinates are detached, or the supplier returns no rect.
                Rect localRect = null;
                if (layoutCoordinates != null) {
                    LayoutCoordinates coordinates = (LayoutCoordinates) this.argument;
                    if (!coordinates.isAttached()) {
                        coordinates = null;
                    }
                    if (coordinates != null) {
                        Rect rect = (Rect) ((Function0) this.extra).invoke();
                        if (rect != null) {
                            // localRectOf is reached through its synthetic accessor on the file
                            // class; the call is static, so no instance is passed.
                            localRect = (Rect) LibraryInternals.invoke(LibraryInternals.type("androidx.compose.foundation.relocation.BringIntoViewRequesterKt__BringIntoViewResponderKt"), "access$localRectOf", null, new Class[]{LayoutCoordinates.class, LayoutCoordinates.class, Rect.class}, layoutCoordinates, coordinates, rect);
                        }
                    }
                }
                // The responder turns the rect, local to this node, into the rect its parent
                // should bring into view.
                return localRect == null ? null : responderNode.getResponder().calculateRectForParent(localRect);
            case 15:
                // The extension registry comes from the deserialization context's components, so the
                // parse uses the extensions registered there.
                ExtensionRegistryLite registry = ((DeserializationContext) this.extra).getComponents().getExtensionRegistryLite();
                try {
                    // Reads a length prefix and then a message of that length from the byte
                    // stream.
                    return ((AbstractParser) ((Parser) this.receiver)).parseDelimitedFrom((ByteArrayInputStream) this.argument, registry);
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException e) {
                    // invoke() declares no checked exception: a bad message passes on unchecked.
                    throw new java.io.UncheckedIOException(e);
                }
            case 16:
                // Only a supertype whose constructor declares a class can be mapped; a type
                // parameter or any other classifier throws.
                ClassifierDescriptor classifier = ((KotlinType) this.receiver).getConstructor().getDeclarationDescriptor();
                if (!(classifier instanceof ClassDescriptor)) {
                    throw new KotlinReflectionInternalError("Supertype not a class: " + classifier);
                }
                // toJavaClass may yield null, which falls through to the Unsupported error at the
                // end.
                Class superJavaClass = UtilKt.toJavaClass((ClassDescriptor) classifier);
                if (superJavaClass != null) {
                    KClassImpl reflectClass = (KClassImpl) this.extra;
                    // A direct superclass match returns the generic form, keeping type arguments:
                    // for class Foo extends ArrayList<String> this gives ArrayList<String>, not
                    // the raw ArrayList.
                    if (Intrinsics.areEqual(reflectClass.getJClass().getSuperclass(), superJavaClass)) {
                        return reflectClass.getJClass().getGenericSuperclass();
                    }
                    // Otherwise the supertype must be a directly declared interface. getInterfaces
                    // and getGenericInterfaces share declaration order, so one index serves both:
                    // for implements Runnable, Comparable<Foo>, Comparable is at 1 and
                    // getGenericInterfaces()[1] is Comparable<Foo>.
                    int index = ArraysKt.indexOf(reflectClass.getJClass().getInterfaces(), superJavaClass);
                    if (index < 0) {
                        throw new KotlinReflectionInternalError("No superclass of " + ((KType) this.argument) + " in Java reflection for " + classifier);
                    }
                    return reflectClass.getJClass().getGenericInterfaces()[index];
                }
                throw new KotlinReflectionInternalError("Unsupported superclass of " + ((KType) this.argument) + ": " + classifier);
            case 17:
                CertificatePinner pinChecker = (CertificatePinner) this.receiver;
                CertificateChainCleaner chainFilter = pinChecker.getCertificateChainCleaner$okhttp();
                List certificates = (List) this.argument;
                List cleaned = null;
                // Without a chain cleaner the certificates are used as given; with one, the chain
                // cleaned for the host in extra replaces them.
                if (chainFilter != null) {
                    cleaned = clean(chainFilter, certificates, (String) this.extra);
                }
                Iterable iterable = (Iterable) (cleaned != null ? cleaned : certificates);
                // Presized to the collection's size, or to 10 for other iterables. Each element is
                // cast, so an entry that is not an X509Certificate throws ClassCastException.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList.add((X509Certificate) it2.next());
                }
                return arrayList;
            default:
                // Cleans the handshake's peer certificates for the host of the address URL and
                // returns the cleaned list directly, without copying it.
                CertificateChainCleaner defaultFilter = ((CertificatePinner) this.receiver).getCertificateChainCleaner$okhttp();
                List peerCertificates = ((Handshake) this.argument).peerCertificates();
                return clean(defaultFilter, peerCertificates, ((Address) this.extra).url().host());
        }
    }

    // OkHttp's clean declares SSLPeerUnverifiedException; it leaves invoke as thrown, as it would from Kotlin.
    private static List clean(CertificateChainCleaner cleaner, List certificates, String host) {
        try {
            return cleaner.clean(certificates, host);
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's return
            // check.
            throw SwitchLambda.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it: the cast is erased, so the original is thrown as is.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
