// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the session's cancel button.
package com.facetec.sdk;

public class FaceTecCancelButtonCustomization {
    public enum ButtonLocation { TOP_LEFT, TOP_RIGHT, DISABLED }

    public int customImage;
    private ButtonLocation location = ButtonLocation.TOP_LEFT;

    public void setLocation(ButtonLocation location) { this.location = location; }

    public ButtonLocation getLocation() { return location; }
}
