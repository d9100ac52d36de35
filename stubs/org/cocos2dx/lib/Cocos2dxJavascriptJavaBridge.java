// Stand-in for the Cocos2d-x engine's script bridge, which is not part of this project. There is
// no script engine here, so evalString writes the script line it is given to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
