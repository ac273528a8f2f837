/*
 * Binds CameraX use cases for a camera fragment once its camera provider future can be read, with
 * the branch chosen by mode. Mode 0 serves CameraFragment: it builds preview, analysis and capture
 * use cases itself, binds them to the fragment's lifecycle, sets up the flash button and starts
 * the document session. Any other mode serves FaceCameraFragment: it builds the preview here and
 * leaves analysis and capture to the fragment's bindUseCases. Both branches stop before binding
 * when the analysis executor is missing or the fragment is detached.
 */
package app.camera.ui;

import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;

import app.camera.FaceCameraFragment;
import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.gallaza.ui.GallazaViewModel;
import androidx.fragment.app.Fragment;
import app.crash.PartnerInfoHolder;
import camera.CameraSettings;
import com.google.common.util.concurrent.ListenableFuture;
import scanner.ScannerSession;
import analysis.FrameAnalyzer;

import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;

import java.util.concurrent.Executor;

public final class CameraSetupTask implements Runnable {
   public final Fragment target;
   /**
    * run calls get on this future, which blocks until the ProcessCameraProvider is available and
    * rethrows the future's failure.
    */
   public final ListenableFuture executorFuture;
   public final CameraSelector cameraSelector;
   /**
    * 0 selects the CameraFragment branch in run and every other value selects the
    * FaceCameraFragment branch. Each constructor fixes the value, so the cast of target matches
    * the constructor used.
    */
   public final int mode;
   public final int rotation;
   public final int aspectRatio;
   public final Size resolution;

   // Documents flavor: ListenableFuture + DocumentCameraFragment + (desiredRatio, rotation, resolutionSize)
   public CameraSetupTask(ListenableFuture executorFuture, CameraFragment fragment, int i, int a, Size r, CameraSelector sel) {
      mode = 0;
      this.executorFuture = executorFuture;
      this.target = fragment;
      this.aspectRatio = i;
      this.rotation = a;
      this.resolution = r;
      this.cameraSelector = sel;
   }

   // Face flavor: ListenableFuture + FaceCameraFragment + (desiredRatio, rotation, CameraSelector, resolutionSize)
   public CameraSetupTask(ListenableFuture executorFuture, FaceCameraFragment sessionController, int i, int a, CameraSelector sel, Size r) {
      mode = 1;
      this.executorFuture = executorFuture;
      this.target = sessionController;
      this.aspectRatio = i;
      this.rotation = a;
      this.cameraSelector = sel;
      this.resolution = r;
   }

   @Override
   public void run() {
      try {
         switch (this.mode) {
            case 0: {
               CameraFragment fragment = (CameraFragment) target;
               ProcessCameraProvider cameraProvider = (ProcessCameraProvider)executorFuture.get();
               try {
                  // The Preview is stored on the fragment so that the same instance is later
                  // passed to bindToLifecycle. A null PreviewView gives a null surface provider.
                  Preview preview = fragment.cameraPreview = (new Preview.Builder()).setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                  PreviewView previewView = fragment.previewView;
                  preview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
                  CameraSettings settings = fragment.captureViewModel;
                  // This check runs after the preview is built but before anything is bound.
                  // Without an executor the error handler receives a "cameraExecutorNull"
                  // throwable and nothing is bound.
                  if (settings.analysisExecutor == null) {
                     fragment.handleCameraError(new Throwable("cameraExecutorNull"));
                     return;
                  }

                  // A fragment that is no longer added, or has no context, returns with nothing
                  // bound and no error reported.
                  if (!fragment.isAdded() || fragment.getContext() == null) {
                     return;
                  }

                  ScannerSession documentSession = fragment.documentSession;
                  if (documentSession != null) {
                     documentSession.attachPreview(fragment.getContext(), fragment.loadingOverlay, fragment.previewView);
                  }

                  // Build the ImageAnalysis use case
                  ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                  // Backpressure ends as 0, which is CameraX's keep-only-latest strategy, and the
                  // queue depth ends as 10.
                  int queueDepth;
                  queueDepth = 0;
                  int backpressure;
                  backpressure = queueDepth;
                  queueDepth = 10;
                  ImageAnalysis analysis = analysisBuilder.setTargetResolution(resolution).setBackpressureStrategy(backpressure).setTargetRotation(rotation).setImageQueueDepth(queueDepth).build();
                  CameraSettings settings_ = fragment.captureViewModel;

                  Executor analysisExecutor = settings_.analysisExecutor;
                  FrameAnalyzer frameAnalyzer = (FrameAnalyzer) fragment.documentSession.analyzer;
                  analysis.setAnalyzer(analysisExecutor, frameAnalyzer);
                  fragment.imageAnalysis = analysis;
                  ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                  // Capture mode 0 is ImageCapture's maximize-quality mode. The capture uses the
                  // same aspect ratio and rotation as the preview.
                  fragment.imageCapture = captureBuilder.setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).setCaptureMode(0).build();
                  // unbindAll releases the use cases from any earlier run before the three new
                  // ones are bound with the fragment as lifecycle owner. The returned Camera and
                  // its CameraControl are kept on the fragment.
                  cameraProvider.unbindAll();
                  Camera cameraBinding = cameraProvider.bindToLifecycle(fragment, cameraSelector, fragment.cameraPreview, fragment.imageAnalysis, fragment.imageCapture);
                  fragment.cameraProvider = cameraBinding;
                  fragment.cameraControl = cameraBinding.getCameraControl();
                  Camera binding = fragment.cameraProvider;
                  CameraInfo info;

                  // With a flash unit the button is shown, enabled and fully opaque. Otherwise it
                  // is disabled and dimmed to alpha 0.4, and its visibility is left as it was.
                  if (binding != null && (info = binding.getCameraInfo()) != null && info.hasFlashUnit()) {
                     ImageView flashButton = fragment.flashButton;
                     if (flashButton != null) {
                        flashButton.setVisibility(View.VISIBLE);
                     }

                     View flashButton2 = fragment.flashButton;
                     if (flashButton2 != null) {
                        flashButton2.setEnabled(true);
                     }

                     View flashButton3 = fragment.flashButton;
                     if (flashButton3 != null) {
                        flashButton3.setAlpha(1.0f);
                     }
                  } else {
                     View flashButton = fragment.flashButton;
                     if (flashButton != null) {
                        flashButton.setEnabled(false);
                     }

                     View flashButton2 = fragment.flashButton;
                     if (flashButton2 != null) {
                        flashButton2.setAlpha(0.4f);
                     }
                  }

                  // The document session starts only after the use cases are bound, and the hint
                  // views are updated after that.
                  fragment.startDocumentSession();
                  View topHint = fragment.topHintView;
                  topHint.setEnabled(true);

                  View bottomHint = fragment.bottomHintView;
                  bottomHint.setAlpha(1.0f);
               } catch (Throwable error) {
                  fragment.handleCameraError(error);
               }
               return;
            }
            default: {
               FaceCameraFragment fragment = (FaceCameraFragment) target;
               ProcessCameraProvider cameraProvider = (ProcessCameraProvider)executorFuture.get();
               try {
                  Preview preview = fragment.preview = (new Preview.Builder()).setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                  PreviewView previewView = fragment.previewView;
                  preview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
                  CameraSettings settings = fragment.cameraSettings;
                  if (settings.analysisExecutor == null) {
                     fragment.handleError(new Throwable("cameraExecutorNull"));
                     return;
                  }

                  if (!fragment.isAdded() || fragment.getContext() == null) {
                     return;
                  }

                  // The face fragment binds analysis and capture itself, using the same selector,
                  // ratio, rotation, provider and resolution.
                  fragment.bindUseCases(cameraSelector, aspectRatio, rotation, cameraProvider, resolution);
                  GallazaViewModel viewModel = fragment.viewModel;
                  PartnerInfoHolder flowSettings = viewModel.flowSettingsHolder;
                  // When the flow settings turn face detection off, the right image is enabled and
                  // the frame image is made opaque at once. With no settings holder or no
                  // PartnerInfo, nothing changes.
                  if (flowSettings != null) {
                     PartnerInfo info = (PartnerInfo)flowSettings.value;
                     if (info != null && !info.getShouldDetectFace()) {
                        View rightImage = fragment.rightImage;
                        rightImage.setEnabled(true);

                        View frameImage = fragment.frameImage;
                        frameImage.setAlpha(1.0f);
                     }
                  }

               } catch (Exception error) {
                  fragment.handleError(error);
               } catch (Throwable error) {
                  fragment.handleError(error);
               }
               return;
            }
         }
      } catch (Throwable executorFuture) {
         throw sneakyThrow(executorFuture);
      }
   }

   // Rethrows checked exceptions from Future.get() without declaring them on run()
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
