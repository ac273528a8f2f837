// Stand-in for the Facebook SDK's FeatureManager.Feature (com.facebook.android:facebook-core): the features read here.
package features;

public enum Feature {
    OnDevicePostInstallEventProcessing
}
