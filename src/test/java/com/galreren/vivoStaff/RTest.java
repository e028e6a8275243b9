/*
 * Checks that each constant in R's nested classes is a resource at that id, by packaging the
 * resources with aapt, dumping the table and searching it.
 */
package com.galreren.vivoStaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyFieldIsAResourceAtItsId() throws Exception {
        // The dump reads the APK this writes, so packaging must exit with status 0 first.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/vivoStaff.apk")
                .inheritIO().start().waitFor());
        String resources = new String(new ProcessBuilder("aapt", "dump", "resources", "target/vivoStaff.apk")
                .start().getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // %08x pads ids to eight hex digits, as aapt prints them.
                String entry = String.format("0x%08x %s:%s/%s", field.getInt(null),
                        BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName()).replace('.', '_');
                assertTrue(entry, resources.contains(entry));
            }
        }
    }
}
