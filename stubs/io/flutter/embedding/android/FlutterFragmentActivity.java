// Stand-in for Flutter's embedding (the host): an activity whose content is one container. On
// create it makes an engine, lets the subclass configure it, puts a FlutterFragment under the tag
// "flutter_fragment" into the container and attaches the engine's plugins to itself; on destroy it
// detaches them.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    public static final int FRAGMENT_CONTAINER_ID = 0x00f10001;
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        setContentView(container);

        // Flutter's activity leaves making the engine to its FlutterFragment, which calls
        // configureFlutterEngine; this stub builds a new engine here on every create.
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FlutterFragment fragment = (FlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (fragment == null) {
            fragment = new FlutterFragment();
            fragmentManager.beginTransaction().add(FRAGMENT_CONTAINER_ID, fragment, TAG_FLUTTER_FRAGMENT).commitNow();
        }
        fragment.setFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        flutterEngine.getPlugins().detachFromActivity();
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
