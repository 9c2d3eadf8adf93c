/*
 * Runs aapt on the manifest and resources, then checks that each field of each nested R class
 * appears in the R.java that aapt generates.
 */
package com.CydaTro.game;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;

public class RTest {
  @Test
  public void aaptMakesEveryResourceThatRNames() throws Exception {
    File out = new File("target/aapt");
    out.mkdirs();
    // A nonzero aapt exit fails the test before any file is read.
    assertEquals(0, new ProcessBuilder("aapt", "package", "-m", "-J", out.getPath(),
        "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start().waitFor());
    String made = new String(Files.readAllBytes(new File(out, "com/CydaTro/game/R.java").toPath()));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // Index 1 throws if aapt generated no such nested class.
      String body = made.split("class " + type.getSimpleName() + " \\{")[1].split("}")[0];
      for (Field f : type.getDeclaredFields()) {
        // The leading space and trailing = keep a name from matching inside a longer field name.
        assertTrue(f.toString(), body.contains(" " + f.getName() + "="));
      }
    }
  }
}
