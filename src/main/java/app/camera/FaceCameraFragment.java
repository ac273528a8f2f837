package app.camera;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils.BackgroundCameraLibraryEnum;
import com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executors;

import androidx.camera.core.processing.d_2;
import app.activity.bridge.BaseActivity;
import app.camera.ui.CameraSetupTask;
import app.capture2.CapturedBitmap;
import app.framecapture.FaceDetectionListener;
import app.framecapture.FrameAnalyzer;
import app.gallaza.ui.GallazaViewModel;
import app.photo.PhotoTakingResult;
import camera.CameraSettings;
import capture.CaptureViewModel;
import gallaza.ui.fragments.FreemiumLogoFragment;
import model.FlowStep;
import model.RegularStep;
import permissions.PermissionChecker;

/**
 * The face (selfie) camera: asks for the camera permission, binds a CameraX preview and a frame
 * analysis to the view's lifecycle, takes a photo from the next analysed frame and hands it on to
 * be cropped. Subclasses inflate the layout, bind the views and show the per-frame verdicts.
 *
 * The shutter button, its icon, the oval frame and the close icon are held once; the getters
 * below give them the other names the screens use.
 */
public abstract class FaceCameraFragment extends FreemiumLogoFragment implements FaceDetectionListener {
    /** Attempts to bind the camera again after an error before the failure is logged as final. */
    public static final int MAX_CAMERA_RETRIES = 5;

    public GallazaViewModel viewModel;
    public CaptureViewModel captureViewModel;
    public GallazaInternalLoggingHandlerUseCase loggingHandler;
    public CameraSettings cameraSettings;

    public View mRootView;
    public PreviewView previewView;
    public Preview preview;
    public ImageAnalysis mImageAnalysis;
    public FrameAnalyzer mFrameAnalyzer;
    public Size previewSize;

    /** Created in onViewCreated; onDestroy clears it. */
    public Handler mHandler;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The shutter button. */
    public ImageView rightImage;
    /** The icon inside the shutter button. */
    public ImageView frameImage;
    /** The oval the face must fit in. */
    public ImageView closeImage;
    /** The close (or back) icon at the bottom. */
    public ImageView bottomImage;
    public ImageView topImage;
    public TextView hintText;
    public TextView instructionText;
    public View overlayView;

    /** CameraSelector.LENS_FACING_FRONT (0) or LENS_FACING_BACK (1). */
    public int lensFacing = CameraSelector.LENS_FACING_FRONT;
    public int cameraRetryCount;
    public boolean reopenCameraOnStart;

    /** The current step; the screen's logs name it. */
    public FlowStep errorResponse = new RegularStep("FACE");

    public PermissionChecker cameraPermission;
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) requireActivity();
        this.viewModel = activity.getViewModel();
        this.verificationViewModel = this.viewModel;
        this.captureViewModel = activity.getNavigator();
        this.loggingHandler = this.viewModel.getLoggingHandler();
        this.cameraSettings = new ViewModelProvider(this).get(CameraSettings.class);
        this.cameraPermission = new PermissionChecker(this);
        // Registered before the fragment is started, as the Activity Result API requires.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hintText = view.findViewById(2131362403);
        this.overlayView = view.findViewById(2131362486);
        if (this.cameraPermission.hasCameraPermission()) {
            openCameraView();
            this.mainHandler.postDelayed(new FaceCameraRunnable(this, 1), 100L);
        } else {
            this.cameraPermission.request(this.permissionLauncher);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A camera that was open is opened again when the screen comes back.
        this.reopenCameraOnStart = this.cameraPermission != null && this.cameraPermission.hasCameraPermission() && getView() != null;
    }

    @Override
    public void onDestroyView() {
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** Shows the preview and gets the executors ready; bindCamera starts the camera. */
    public void openCameraView() {
        this.reopenCameraOnStart = false;
        if (this.previewView != null) {
            this.previewView.setVisibility(View.VISIBLE);
        }
        if (this.cameraSettings.executor == null || this.cameraSettings.executor.isShutdown()) {
            this.cameraSettings.executor = Executors.newSingleThreadExecutor();
        }
        if (this.cameraSettings.analysisExecutor == null || this.cameraSettings.analysisExecutor.isShutdown()) {
            this.cameraSettings.analysisExecutor = Executors.newSingleThreadExecutor();
        }
        this.viewModel.setCameraActive(true);
    }

    /** Binds the camera of the chosen lens once the camera provider is ready. */
    public void bindCamera() {
        if (getContext() == null || this.previewView == null) {
            return;
        }
        // The frames' faces are scaled to the preview (FrameAnalyzer), also when no CameraX use case is bound here.
        this.previewSize = new Size(this.previewView.getWidth(), this.previewView.getHeight());
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(this.lensFacing).build();
        Display display = this.previewView.getDisplay();
        int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
        future.addListener(new CameraSetupTask(future, this, AspectRatio.RATIO_4_3, rotation, selector, new Size(480, 640)), ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * Binds the preview and the frame analysis (the latest frame only) to the view's lifecycle.
     * The shutter stays as it is: CameraSetupTask enables it when the partner turns the face check
     * off, else a frame with the face in the oval does.
     */
    public void bindUseCases(CameraSelector selector, int aspectRatio, int rotation, ProcessCameraProvider provider, Size size) {
        // With external capture the vendor's camera (captureViewModel.cameraController) has the camera.
        if (isExternalCaptureEnabled()) {
            this.previewSize = new Size(this.previewView.getWidth(), this.previewView.getHeight());
            return;
        }
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setTargetResolution(size)
                .setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        if (this.mFrameAnalyzer != null) {
            analysis.setAnalyzer(this.cameraSettings.analysisExecutor, this.mFrameAnalyzer);
        }
        this.mImageAnalysis = analysis;
        provider.unbindAll();
        provider.bindToLifecycle(getViewLifecycleOwner(), selector, this.preview, analysis);
        this.previewSize = new Size(this.previewView.getWidth(), this.previewView.getHeight());
        this.cameraRetryCount = 0;
    }

    /** Unbinds every use case of the camera provider. */
    public void unbindCamera() {
        if (getContext() == null) {
            return;
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        future.addListener(() -> {
            try {
                future.get().unbindAll();
            } catch (Exception e) {
                handleError(e);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /** The next analysed frame is taken as the photo (see FrameAnalyzer). */
    public void capturePhoto() {
        FrameAnalyzer analyzer = this.mFrameAnalyzer;
        if (analyzer == null) {
            return;
        }
        analyzer.setCameraPermissionCallback(new CameraPermissionCallback(this));
        analyzer.isCaptureRequested().set(true);
        // A partner's external-capture check: the vendor's camera also takes its camera-check pair, whose
        // encrypted bundle the review waits for and the photo's upload carries.
        app.crash.PartnerInfoHolder holder = this.viewModel.partnerInfoHolder;
        if (holder != null && holder.value != null && holder.value.getCheckExternalCapture() && this.captureViewModel.cameraController != null) {
            this.captureViewModel.cameraController.takePhoto();
        }
    }

    /** A photo was taken: it is cropped on the main thread (d_2 kind 16), which then calls finishCapture. */
    public void deliverPhoto(CapturedBitmap photo, PhotoTakingResult type) {
        this.mainHandler.post(new d_2(this, photo, BackgroundCameraLibraryEnum.CAMERAX, 16));
    }

    /**
     * The capture is over: no more frames are analysed and the camera is marked inactive; a photo
     * cropped for review (the capture session's image answer) opens the face review (enableCapture).
     */
    public void finishCapture() {
        if (this.mImageAnalysis != null) {
            this.mImageAnalysis.clearAnalyzer();
        }
        stopRecording();
        this.viewModel.setCameraActive(false);
        if (this.captureViewModel.captureFlow.getValue() instanceof answers.ImageAnswer) {
            enableCapture();
        }
    }

    /** Recording of the capture stops (the recorder is absent before the flow has set it up). */
    public void stopRecording() {
        video.VideoRecorder recorder = this.viewModel.videoRecorder;
        if (recorder != null) {
            recorder.setRecording(false);
        }
    }

    /** Binding failed: the camera is bound again 300 ms later, up to MAX_CAMERA_RETRIES times. */
    public void handleError(Throwable error) {
        String message = error.getMessage() != null ? error.getMessage() : "";
        if (++this.cameraRetryCount <= MAX_CAMERA_RETRIES) {
            this.mainHandler.postDelayed(new FaceCameraRunnable(this, 1), 300L);
        } else if (this.loggingHandler != null) {
            this.loggingHandler.logEvent(GallazaLoggingTypeEnum.CAMERALOG.getTag(), message, error);
        }
    }

    /** An error from the liveness vendor's camera. */
    public void handleCameraError(Exception error) {
        handleError(error);
    }

    /** Without the camera permission the screen cannot work: back to the previous screen. */
    public void onCameraPermissionDenied() {
        if (this.loggingHandler != null) {
            this.loggingHandler.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.getTag(), "cameraPermissionDenied - " + this.errorResponse.stepName(), null);
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).getBackNavigator().goBack();
        }
    }

    /** The liveness vendor's camera takes the frames (API 26 and up, when the partner asks for it). */
    public boolean isExternalCaptureEnabled() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        app.crash.PartnerInfoHolder holder = this.viewModel.partnerInfoHolder;
        return holder != null && holder.value != null && holder.value.getCheckExternalCapture();
    }

    public abstract void onFaceDetectionResult(FaceDetectionResultModel faceDetectionResult);

    @Override
    public void handleFaceDetectionResult(FaceDetectionResultModel result) {
        onFaceDetectionResult(result);
    }

    public View getRootView() {
        return this.mRootView;
    }

    public void setRootView(View view) {
        this.mRootView = view;
    }

    public PreviewView getMPreviewView() {
        return this.previewView;
    }

    public void setMPreviewView(PreviewView view) {
        this.previewView = view;
    }

    public Preview getMPreview() {
        return this.preview;
    }

    public void setMPreview(Preview value) {
        this.preview = value;
    }

    public ImageView getArrowImage() {
        return this.rightImage;
    }

    public void setArrowImage(ImageView view) {
        this.rightImage = view;
    }

    public ImageView getTakePictureButton() {
        return this.rightImage;
    }

    public ImageView getMainIconImage() {
        return this.frameImage;
    }

    public void setMainIconImage(ImageView view) {
        this.frameImage = view;
    }

    public ImageView getTakePictureIcon() {
        return this.frameImage;
    }

    public ImageView getCloseButton() {
        return this.bottomImage;
    }

    public TextView getStatusText() {
        return this.hintText;
    }

    /** The oval view that the face boxes are measured against. */
    public ImageView getImageView() {
        return this.closeImage;
    }

    /** The lens switch; absent from some layouts. */
    public View getBackButton() {
        return this.mRootView != null ? this.mRootView.findViewById(2131362287) : null;
    }


    /** The capture view model also carries the frames sent on for the liveness check. */
    public CaptureViewModel getLivenessController() {
        return this.captureViewModel;
    }

    /** The session view model under the name the capture and analysis code uses (set with viewModel). */
    public GallazaViewModel verificationViewModel;

    /** The analyzer under the name the face-authentication camera uses. */
    public FrameAnalyzer getFrameAnalyzer() {
        return this.mFrameAnalyzer;
    }

    public void setFrameAnalyzer(FrameAnalyzer analyzer) {
        this.mFrameAnalyzer = analyzer;
    }

    /** The handler that retries are posted on; null before onViewCreated and after onDestroy. */
    public Handler getHandler() {
        return this.mHandler;
    }

    /** The current step under the name the face-authentication camera uses. */
    public FlowStep getCurrentStep() {
        return this.errorResponse;
    }

    public void setCurrentStep(FlowStep step) {
        this.errorResponse = step;
    }

    /** The image beside the shutter (the secondary action); absent from some layouts. */
    public ImageView getLeftImage() {
        return this.mRootView != null ? this.mRootView.findViewById(2131362286) : null;
    }

    /** A failed capture is tried again: the camera is bound anew. */
    public void retryCapture() {
        bindCamera();
    }

    /**
     * A photo is ready for review: the flow's face review opens. The face-authentication camera
     * opens its own photo review instead (its view model's progressEvent).
     */
    public void enableCapture() {
        this.viewModel.navigationEvents.openFaceCameraResult.setValue(new events.Event(Boolean.TRUE));
    }

    /** Recording of the capture starts (the recorder is absent before the flow has set it up). */
    public void startRecording() {
        video.VideoRecorder recorder = this.viewModel.videoRecorder;
        if (recorder != null) {
            recorder.setRecording(true);
        }
    }

    /**
     * The liveness vendor's camera reported on its state while it takes the frames (external
     * capture): no more frames are analysed and its preview stops.
     */
    public void observeCameraStatus() {
        if (this.mImageAnalysis != null) {
            this.mImageAnalysis.clearAnalyzer();
        }
        if (this.captureViewModel != null && this.captureViewModel.cameraController != null) {
            this.captureViewModel.cameraController.stopPreview();
        }
    }
}
