// Stand-in for the Cocos2d-x engine's activity, which is not part of this project. It shows a
// plain placeholder where the game's GL view would be, and runOnGLThread runs the Runnable at
// once, since there is no GL thread without the engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(32, 48, 64));
        setContentView(gameView);
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
