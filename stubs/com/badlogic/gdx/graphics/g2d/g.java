// Stand-in for libGDX's ParticleEffect (obfuscated name g2d.g): the emitters (g2d.h) read
// from a .p file. Emitter blocks are separated by blank lines; each has a name line, then
// "- Section -" headers with "key: value" lines, and ends with its image paths. Images
// that exist beside the .p file give the emitter's sprites a texture of their size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g {
    /** emitters */
    public final a_2<h> a = new a_2<>(8);

    public g() {
    }

    /** copy: deep, so the copy's emitters and sprites can be changed on their own */
    public g(g effect) {
        for (int n = 0; n < effect.a.b; n++) {
            a.add(new h(effect.a.get(n)));
        }
    }

    /** Reads a .p file; image paths are looked up by file name in imagesDir. */
    public void load(com.badlogic.gdx.c.a effectFile, com.badlogic.gdx.c.a imagesDir) {
        a.clear();
        List<List<String>> blocks = new ArrayList<>();
        List<String> block = null;
        for (String line : effectFile.readString().split("\r\n|\r|\n")) {
            if (line.trim().isEmpty()) {
                block = null;
                continue;
            }
            if (block == null) {
                block = new ArrayList<>();
                blocks.add(block);
            }
            block.add(line);
        }
        for (List<String> lines : blocks) {
            try {
                a.add(readEmitter(lines, imagesDir));
            } catch (RuntimeException ex) {
                throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
            }
        }
    }

    private static h readEmitter(List<String> lines, com.badlogic.gdx.c.a imagesDir) {
        h emitter = new h();
        emitter.name = lines.get(0).trim();
        Map<String, Map<String, String>> sections = new HashMap<>();
        Map<String, String> section = null;
        boolean images = false;
        for (int n = 1; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.length() >= 3 && line.startsWith("- ") && line.endsWith(" -")) {
                String title = line.substring(2, line.length() - 2).trim();
                images = title.startsWith("Image Path");
                section = images ? null : sections.computeIfAbsent(title, t -> new HashMap<>());
                continue;
            }
            if (images) {
                emitter.imagePaths.add(line);
                continue;
            }
            int colon = line.indexOf(':');
            if (section != null && colon > 0) {
                section.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        emitter.load(sections);
        for (String path : emitter.imagePaths) {
            String name = path.replace('\\', '/');
            name = name.substring(name.lastIndexOf('/') + 1);
            com.badlogic.gdx.c.a image = imagesDir == null ? null : imagesDir.child(name);
            if (image != null && image.exists()) {
                emitter.p.add(new l(new o(new com.badlogic.gdx.graphics.m(image))));
            } else {
                // A missing image gives an untextured sprite here; libGDX fails to load the
                // texture instead.
                emitter.p.add(new l());
            }
        }
        // The game replaces sprite 0 of its emitters, so every emitter gets one.
        if (emitter.p.b == 0) {
            emitter.p.add(new l());
        }
        return emitter;
    }

    /** start */
    public void a() {
        for (int n = 0; n < a.b; n++) {
            a.get(n).a();
        }
    }

    /** allowCompletion: continuous emitters stop emitting */
    public void b() {
        for (int n = 0; n < a.b; n++) {
            a.get(n).allowCompletion();
        }
    }

    /** dispose */
    public void c() {
    }

    /** Called by the game after scaling a copy; its libGDX meaning is unknown: no effect. */
    public void d() {
    }

    /** setPosition */
    public void a(float x, float y) {
        for (int n = 0; n < a.b; n++) {
            a.get(n).setPosition(x, y);
        }
    }

    /** scaleEffect */
    public void a(float scale) {
        for (int n = 0; n < a.b; n++) {
            a.get(n).scale(scale, scale);
        }
    }

    /** setEmittersCleanUpBlendFunction */
    public void a(boolean cleanUpBlendFunction) {
        for (int n = 0; n < a.b; n++) {
            a.get(n).L = cleanUpBlendFunction;
        }
    }
}
