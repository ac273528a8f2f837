// Stand-in for the webview_flutter plugin's (pub.dev, not served) JavaScript channel, under the name the tree uses.
package io.flutter.plugins.webviewflutter;

import common.ApiBridge;

/** A JavaScript channel of a web view: its messages go to the Dart app through c. */
public class B_2 {
    public final String a;
    public final ApiBridge c;

    public B_2(String channelName, ApiBridge api) {
        this.a = channelName;
        this.c = api;
    }
}
