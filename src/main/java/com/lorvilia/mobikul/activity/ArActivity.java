/*
 * Shows a product's 3D model in augmented reality using ARCore and Sceneform. Below Android N,
 * onCreate shows a toast and closes the screen. Otherwise it asks for storage permissions, and
 * once they are held it checks the OpenGL ES version and asks ARCore to install if needed. When
 * the camera permission is held it creates and configures a Session and hands it to the ArFragment
 * from the layout. It then textures the plane renderer, starts loading the model named by the
 * "arModelUrl" extra into modelRenderable, and places a selectable copy on a tapped plane once
 * loading has finished; onRequestPermissionsResult restarts the activity after a grant so that
 * setup runs again.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Config;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.ui.BaseActivity;

import java.util.concurrent.CompletableFuture;

public class ArActivity extends BaseActivity {

    /**
     * Null until onCreate creates it; it stays null when the camera permission is missing or
     * ARCore throws, and then setupSession is skipped.
     */
    public Session session;
    /**
     * Passed to requestInstall and set to true once that call reports that an install was
     * requested.
     */
    public boolean installRequested = false;
    public ArFragment arFragment;
    /**
     * Filled in later by the model-loading future; the tap listener ignores taps while it is null.
     */
    public ModelRenderable modelRenderable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 24 no layout is set and finish runs 2000 ms after the toast; the title line at
        // the end still runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ActivityUtils.showToast(this, getString(R.string.the_ar_feature_is_not_supported_by_your_device), Toast.LENGTH_LONG, 0);
            new Handler().postDelayed(this::finish, 2000);
        } else {
            DataBindingUtil.setContentView(this, R.layout.activity_ar);
            // If either storage permission is missing, both are requested with code 109 and AR
            // setup is skipped for now; it runs again after recreate().
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 109);
            } else {
                // openGlCheck shows its own toast and finishes the activity when it returns false,
                // so nothing else in this branch runs.
                boolean isArCoreAvailable = openGlCheck();
                if (isArCoreAvailable) {
                    Exception exception = null;
                    String message = null;
                    try {
                        if (session == null) {
                            // Both results lead on to the camera check below; only
                            // INSTALL_REQUESTED changes installRequested.
                            switch (ArCoreApk.getInstance().requestInstall(this, installRequested)) {
                                case INSTALL_REQUESTED:
                                    installRequested = true;
                                    break;
                                case INSTALLED:
                                    break;
                            }
                            // Without the camera permission no session is made on this pass;
                            // ActivityUtils.requestCameraPermission asks for it.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityUtils.requestCameraPermission(this);
                            } else {
                                session = new Session(/* context= */ this);
                            }
                        }
                    } catch (UnavailableArcoreNotInstalledException e) {
                        exception = e;
                        message = "Please install ARCore";
                    } catch (UnavailableUserDeclinedInstallationException e) {
                        exception = e;
                        message = "Please install ARCore";
                    } catch (UnavailableApkTooOldException e) {
                        exception = e;
                        message = "Please update ARCore";
                    } catch (UnavailableSdkTooOldException e) {
                        exception = e;
                        message = "Please update this app";
                    } catch (UnavailableDeviceNotCompatibleException e) {
                        exception = e;
                        message = "This device does not support AR";
                    } catch (Exception e) {
                        exception = e;
                        message = "Failed to create AR session";
                    }
                    // A message is set only inside a catch, so a non-null message means session
                    // setup failed; the fragment, texture and model setup still go ahead.
                    if (message != null) {
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                        Log.e(ApiConstants.LOG_TAG, "Exception creating session", exception);
                    }
                    // Create our sceneform fragment.

                    arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
                    // Only a session created here is configured, with the latest-camera-image
                    // update mode and autofocus, before it is passed to the fragment's scene view.
                    if (session != null) {
                        Config arSessionConfig = new Config(session);
                        arSessionConfig.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
                        arSessionConfig.setFocusMode(Config.FocusMode.AUTO);
                        session.configure(arSessionConfig);
                        arFragment.getArSceneView().setupSession(session);
                    }

                    // Linear filtering with REPEAT wrapping lets the plane texture tile smoothly
                    // across planes larger than the image.
                    Texture.Sampler sampler =
                            Texture.Sampler.builder()
                                    .setMinFilter(Texture.Sampler.MinFilter.LINEAR)
                                    .setMagFilter(Texture.Sampler.MagFilter.LINEAR)
                                    .setWrapMode(Texture.Sampler.WrapMode.REPEAT)
                                    .build();
                    CompletableFuture<Texture> trigrid =
                            Texture.builder()
                                    .setSource(this, R.drawable.ar_background)
                                    .setSampler(sampler)
                                    .build();
                    // thenAcceptBoth sets the texture only once both the plane material and the
                    // texture have loaded, under the material parameter named "texture".
                    arFragment
                            .getArSceneView()
                            .getPlaneRenderer()
                            .getMaterial()
                            .thenAcceptBoth(trigrid, (material, texture) -> material.setTexture("texture", texture));


                    // The model source is the "arModelUrl" intent extra parsed as a Uri; the build
                    // runs asynchronously and returns a future.
                    CompletableFuture<ModelRenderable> stage =
                            ModelRenderable.builder().setSource(this, Uri.parse(getIntent().getStringExtra("arModelUrl"))).build();

                    // On success the model is stored for the tap listener; on failure
                    // logRenderableError logs the error and modelRenderable stays null, so taps do
                    // nothing.
                    stage.thenAccept(modelRenderable -> this.modelRenderable = modelRenderable)
                            .exceptionally(ArActivity::logRenderableError);


                    // When a plane is tapped, create an anchor node and set the loaded model as a child.
                    arFragment.setOnTapArPlaneListener(
                            (HitResult hitResult, Plane plane, MotionEvent motionEvent) -> {
                                // Taps made before the model finishes loading are ignored.
                                if (modelRenderable != null) {
                                    // Create the Anchor.
                                    Anchor anchor = hitResult.createAnchor();
                                    AnchorNode anchorNode = new AnchorNode(anchor);
                                    anchorNode.setParent(arFragment.getArSceneView().getScene());

                                    // Create the transformable node that shows the model.
                                    TransformableNode solar = new TransformableNode(arFragment.getTransformationSystem());
                                    solar.setParent(anchorNode);
                                    solar.setRenderable(modelRenderable);
                                    // Selecting the node makes it the target of the transformation
                                    // system's gestures, such as moving, turning and scaling the
                                    // model.
                                    solar.select();
                                }
                            });

                }
            }
        }
        // Runs on every path, including the early-finish and permission-request paths, using the
        // "productName" intent extra.
        setActionBarTitle(getIntent().getStringExtra("productName"));
    }


    /**
     * Once the storage (or camera) permission asked for with code 109 is granted, the screen starts
     * again so that the AR setup in onCreate runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, so granting the first permission in the request is
        // enough to restart the screen.
        if (requestCode == 109 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    /**
     * Returns false, after logging, showing a toast and finishing, when the device is below
     * Android N or reports an OpenGL ES version below 3.1; for example "3.0" parses to 3.0 and
     * fails, while "3.2" passes.
     */
    private boolean openGlCheck() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.e(ApiConstants.LOG_TAG, "Sceneform requires Android N or later");
            ActivityUtils.showToast(this, "Sceneform requires Android N or later", Toast.LENGTH_LONG, 0);
            finish();
            return false;
        }
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        double openGlVersionString = Double.parseDouble(configurationInfo.getGlEsVersion());
        if (openGlVersionString < 3.1) {
            Log.e(ApiConstants.LOG_TAG, "Sceneform requires OpenGL ES 3.1 later");
            ActivityUtils.showToast(this, "Sceneform requires OpenGL ES 3.1 or later", Toast.LENGTH_LONG, 0);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Returns a null Void so it fits exceptionally() on the Void future from thenAccept, which
     * needs a function that returns that type; the failure is only logged.
     */
    public static Void logRenderableError(Throwable throwable) {
        Log.e(ApiConstants.LOG_TAG, "Unable to load Renderable.", throwable);
        return null;
    }


}
