/*
 * Scans the app's source tree for @Route paths and for literal paths passed to DateUtils, then
 * checks that each route opens its own class. Activities must be started through
 * DateUtils.navigate with FLAG_ACTIVITY_NEW_TASK. Any other routed class must be what
 * DateUtils.getFragment returns for its path.
 */
package common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.base.App;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void everyRoutePathOfTheCodeOpensItsScreenOrFragment() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        Path root = Paths.get("src/main/java");
        Pattern route = Pattern.compile("@Route\\(path\\s*=\\s*\"([^\"]+)\"");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // Paths the code opens through DateUtils.
        Pattern named = Pattern.compile("DateUtils\\.(?:navigate\\w*|getFragment)\\(\\s*\"([^\"]+)\"");
        Set<String> routes = new HashSet<>();
        Set<String> opened = new HashSet<>();
        for (Path file : files) {
            String code = new String(Files.readAllBytes(file), "UTF-8");
            for (Matcher n = named.matcher(code); n.find(); ) {
                opened.add(n.group(1));
            }
            Matcher m = route.matcher(code);
            // Only the first @Route in a file is read; files without one only add to opened.
            if (!m.find()) {
                continue;
            }
            routes.add(m.group(1));
            // Turns the file path into a class name by dropping the .java or .kt ending and
            // turning slashes into dots, so app/main/HomeActivity.java gives
            // app.main.HomeActivity.
            String name = root.relativize(file).toString().replaceAll("\\.(java|kt)$", "").replace('/', '.');
            Class<?> screen = Class.forName(name);
            if (Activity.class.isAssignableFrom(screen)) {
                DateUtils.navigate(m.group(1));
                Intent started = shadowOf(App.instance).getNextStartedActivity();
                // The route is the failure message, so a broken entry names itself.
                assertEquals(m.group(1), name, started.getComponent().getClassName());
                assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            } else {
                assertEquals(m.group(1), screen, DateUtils.getFragment(m.group(1)).getClass());
            }
        }
        // There must be thirteen distinct routes and eleven distinct literal paths opened in code,
        // and each of those paths must be a declared route.
        assertEquals(13, routes.size());
        assertTrue(opened.toString(), opened.size() == 11 && routes.containsAll(opened));
    }
}
