package com.telnedex.kitapyurdu;

import android.view.View;

import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (see README): the store-API replacement, then the launcher under Robolectric
 * through to the home tab; writes target/start/home.png and the visible texts to target/start/home.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        TestHost.start();
        MainActivity main = TestHost.launch();
        View screen = main.getWindow().getDecorView();
        TestHost.waitFor("the home sections", () -> TestHost.visibleTexts(screen).size() > 10);
        // the pictures come after the texts: the first slide's, then a moment for the others to fade in
        TestHost.waitFor("the first slide's picture", () -> TestHost.showsAnImage(main.findViewById(R.id.pagerHome)));
        long loaded = System.currentTimeMillis();
        TestHost.waitFor("the pictures to fade in", () -> System.currentTimeMillis() > loaded + 500);

        File png = TestHost.draw(screen, "target/start/home.png");
        Files.write(new File(png.getParentFile(), "home.txt").toPath(),
                String.join("\n", TestHost.visibleTexts(screen)).getBytes(StandardCharsets.UTF_8));
        System.out.println("home screen: " + png.getAbsolutePath());
    }
}
