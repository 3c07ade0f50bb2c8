// Stand-in for libGDX's ParticleEmitter (obfuscated name g2d.h) with its value classes and
// Particle. The game runs the emitter's update loop itself (EmitterActor) on the public
// fields; this class holds the values read from the .p file, starts and restarts the
// emitter, and activates and ages particles (life, movement, tint, transparency).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds one emitter's values read from a .p block and draws fresh delay, duration, emission, life
 * and spawn ranges on start and restart. It activates particles into fixed slots sized by the
 * maximum count, and ages and moves them. load fills the values and then remakes the slots. a() or
 * b() must run before a(int) so that the ranges used by b(int) are drawn. Each particle's size,
 * rotation, tint and transparency come from apply, both at activation and on each a(Particle,
 * float, int) call. Unlike libGDX's ParticleEmitter, it has no update or draw method.
 */
public class h {
    static final Random RANDOM = new Random();

    public String name = "";

    // ---- values from the .p file ----
    public final RangedNumericValue delayValue = new RangedNumericValue(false);
    public final RangedNumericValue durationValue = new RangedNumericValue(true);
    /** emissionValue */
    public final ScaledNumericValue a = new ScaledNumericValue(true);
    public final ScaledNumericValue lifeValue = new ScaledNumericValue(true);
    public final ScaledNumericValue lifeOffsetValue = new ScaledNumericValue(false);
    public final RangedNumericValue xOffsetValue = new RangedNumericValue(false);
    public final RangedNumericValue yOffsetValue = new RangedNumericValue(false);
    public final SpawnShapeValue spawnShapeValue = new SpawnShapeValue();
    /** spawnWidthValue */
    public final ScaledNumericValue j = new ScaledNumericValue(true);
    /** spawnHeightValue */
    public final ScaledNumericValue k = new ScaledNumericValue(true);
    public final ScaledNumericValue xScaleValue = new ScaledNumericValue(true);
    public final ScaledNumericValue yScaleValue = new ScaledNumericValue(false);
    public final ScaledNumericValue velocityValue = new ScaledNumericValue(false);
    public final ScaledNumericValue angleValue = new ScaledNumericValue(false);
    public final ScaledNumericValue rotationValue = new ScaledNumericValue(false);
    public final ScaledNumericValue windValue = new ScaledNumericValue(false);
    public final ScaledNumericValue gravityValue = new ScaledNumericValue(false);
    /** tintValue */
    public final GradientColorValue g_2 = new GradientColorValue();
    public final ScaledNumericValue transparencyValue = new ScaledNumericValue(true);
    /**
     * aligned is read and copied but never used, so particle rotation never follows the travel
     * angle, unlike libGDX, where an aligned emitter adds the angle to the rotation.
     */
    public boolean attached, aligned, behind;
    public String spriteMode = "single";
    public final List<String> imagePaths = new ArrayList<>();

    /** sprites (at least one) */
    public a_2<l> p = new a_2<>();
    /** particles, one slot per possible particle */
    public Particle[] q;
    /** minParticleCount */
    public int r;
    /** maxParticleCount */
    public int s = 4;
    /** activeCount */
    public int w;
    /** active */
    public boolean[] x;
    /** firstUpdate */
    public boolean y;
    /** allowCompletion */
    public boolean z;
    /** accumulator (milliseconds) */
    public float o;
    /** emission, emissionDiff (particles per second) */
    public float A, B;
    /** emissionDelta (milliseconds) */
    public int C;
    /** duration, durationTimer, delay, delayTimer (milliseconds) */
    public float D, E, F, G;
    /** continuous */
    public boolean I;
    /** additive */
    public boolean J = true;
    /** premultipliedAlpha */
    public boolean K;
    /** cleansUpBlendFunction */
    public boolean L = true;

    /** position of the emitter */
    public float xPos, yPos;
    private float life, lifeDiff, lifeOffset, lifeOffsetDiff;
    private float spawnWidth, spawnWidthDiff, spawnHeight, spawnHeightDiff;

    public h() {
        durationValue.lowMin = durationValue.lowMax = 1000f;
        lifeValue.lowMin = lifeValue.lowMax = lifeValue.highMin = lifeValue.highMax = 1000f;
        xScaleValue.highMin = xScaleValue.highMax = 1f;
        transparencyValue.highMin = transparencyValue.highMax = 1f;
        resize();
    }

    /** copy: the values and sprites are copied, the run state starts fresh */
    public h(h other) {
        name = other.name;
        delayValue.set(other.delayValue);
        durationValue.set(other.durationValue);
        a.set(other.a);
        lifeValue.set(other.lifeValue);
        lifeOffsetValue.set(other.lifeOffsetValue);
        xOffsetValue.set(other.xOffsetValue);
        yOffsetValue.set(other.yOffsetValue);
        spawnShapeValue.set(other.spawnShapeValue);
        j.set(other.j);
        k.set(other.k);
        xScaleValue.set(other.xScaleValue);
        yScaleValue.set(other.yScaleValue);
        velocityValue.set(other.velocityValue);
        angleValue.set(other.angleValue);
        rotationValue.set(other.rotationValue);
        windValue.set(other.windValue);
        gravityValue.set(other.gravityValue);
        g_2.set(other.g_2);
        transparencyValue.set(other.transparencyValue);
        attached = other.attached;
        aligned = other.aligned;
        behind = other.behind;
        spriteMode = other.spriteMode;
        imagePaths.addAll(other.imagePaths);
        for (int n = 0; n < other.p.b; n++) {
            p.add(new l(other.p.get(n)));
        }
        r = other.r;
        s = other.s;
        I = other.I;
        J = other.J;
        K = other.K;
        L = other.L;
        xPos = other.xPos;
        yPos = other.yPos;
        resize();
    }

    /** (Re)makes the particle slots for maxParticleCount. */
    void resize() {
        q = new Particle[s];
        x = new boolean[s];
        w = 0;
    }

    /** Fills the values from one emitter block of a .p file: section name to key/value lines. */
    void load(Map<String, Map<String, String>> sections) {
        delayValue.load(sections.get("Delay"));
        durationValue.load(sections.get("Duration"));
        Map<String, String> count = sections.get("Count");
        if (count != null) {
            r = intValue(count, "min", r);
            s = Math.max(0, intValue(count, "max", s));
        }
        a.load(sections.get("Emission"));
        lifeValue.load(sections.get("Life"));
        lifeOffsetValue.load(sections.get("Life Offset"));
        xOffsetValue.load(sections.get("X Offset"));
        yOffsetValue.load(sections.get("Y Offset"));
        spawnShapeValue.load(sections.get("Spawn Shape"));
        j.load(sections.get("Spawn Width"));
        k.load(sections.get("Spawn Height"));
        xScaleValue.load(sections.containsKey("X Scale") ? sections.get("X Scale") : sections.get("Scale"));
        yScaleValue.load(sections.get("Y Scale"));
        velocityValue.load(sections.get("Velocity"));
        angleValue.load(sections.get("Angle"));
        rotationValue.load(sections.get("Rotation"));
        windValue.load(sections.get("Wind"));
        gravityValue.load(sections.get("Gravity"));
        g_2.load(sections.get("Tint"));
        transparencyValue.load(sections.get("Transparency"));
        Map<String, String> options = sections.get("Options");
        if (options != null) {
            attached = boolValue(options, "attached", attached);
            I = boolValue(options, "continuous", I);
            aligned = boolValue(options, "aligned", aligned);
            J = boolValue(options, "additive", J);
            behind = boolValue(options, "behind", behind);
            K = boolValue(options, "premultipliedAlpha", K);
            if (options.containsKey("spriteMode")) {
                spriteMode = options.get("spriteMode");
            }
        }
        resize();
    }

    static int intValue(Map<String, String> v, String key, int fallback) {
        String s = v.get(key);
        return s == null ? fallback : (int) Float.parseFloat(s.trim());
    }

    static float floatValue(Map<String, String> v, String key, float fallback) {
        String s = v.get(key);
        return s == null ? fallback : Float.parseFloat(s.trim());
    }

    static boolean boolValue(Map<String, String> v, String key, boolean fallback) {
        String s = v.get(key);
        return s == null ? fallback : Boolean.parseBoolean(s.trim());
    }

    /** start */
    public void a() {
        y = true;
        z = false;
        b();
    }

    /** restart: draws new delay, duration, emission, life and spawn values */
    public void b() {
        F = delayValue.active ? delayValue.newLowValue() : 0f;
        G = 0f;
        // durationTimer is reset to 0 here, whereas libGDX subtracts the old duration from it,
        // carrying any overrun into the next run.
        E = 0f;
        D = durationValue.newLowValue();
        A = a.newLowValue();
        B = a.newHighValue();
        if (!a.relative) {
            B -= A;
        }
        life = lifeValue.newLowValue();
        lifeDiff = lifeValue.newHighValue();
        if (!lifeValue.relative) {
            lifeDiff -= life;
        }
        lifeOffset = lifeOffsetValue.active ? lifeOffsetValue.newLowValue() : 0f;
        lifeOffsetDiff = lifeOffsetValue.newHighValue();
        if (!lifeOffsetValue.relative) {
            lifeOffsetDiff -= lifeOffset;
        }
        spawnWidth = j.newLowValue();
        spawnWidthDiff = j.newHighValue();
        if (!j.relative) {
            spawnWidthDiff -= spawnWidth;
        }
        spawnHeight = k.newLowValue();
        spawnHeightDiff = k.newHighValue();
        if (!k.relative) {
            spawnHeightDiff -= spawnHeight;
        }
    }

    /** addParticles: activates up to count free slots */
    public void a(int count) {
        count = Math.min(count, s - w);
        for (int index = 0; count > 0 && index < x.length; index++) {
            if (!x[index]) {
                b(index);
                x[index] = true;
                w++;
                count--;
            }
        }
    }

    private float percent() {
        return D > 0f ? Math.min(1f, E / D) : 0f;
    }

    /** activateParticle: (re)starts the particle in the slot, creating it if needed */
    public void b(int index) {
        Particle particle = q[index];
        // Any sprite mode but "random" takes sprite 0, so "animated" does not step through the
        // sprites over a particle's life as it does in libGDX.
        l sprite = p.b > 0 ? p.get(spriteMode.equals("random") ? RANDOM.nextInt(p.b) : 0) : null;
        if (particle == null) {
            particle = sprite == null ? new Particle() : new Particle(sprite);
            q[index] = particle;
        } else if (sprite != null) {
            particle.setRegion(sprite);
        }
        float percent = percent();
        particle.life = particle.currentLife = Math.max(1, (int) (life + lifeDiff * lifeValue.b(percent)));

        if (velocityValue.active) {
            particle.velocity = velocityValue.newLowValue();
            particle.velocityDiff = velocityValue.newHighValue();
            if (!velocityValue.relative) {
                particle.velocityDiff -= particle.velocity;
            }
        } else {
            particle.velocity = particle.velocityDiff = 0f;
        }
        particle.angle = angleValue.newLowValue();
        particle.angleDiff = angleValue.newHighValue();
        if (!angleValue.relative) {
            particle.angleDiff -= particle.angle;
        }
        particle.xScale = xScaleValue.newLowValue();
        particle.xScaleDiff = xScaleValue.newHighValue();
        if (!xScaleValue.relative) {
            particle.xScaleDiff -= particle.xScale;
        }
        if (yScaleValue.active) {
            particle.yScale = yScaleValue.newLowValue();
            particle.yScaleDiff = yScaleValue.newHighValue();
            if (!yScaleValue.relative) {
                particle.yScaleDiff -= particle.yScale;
            }
        } else {
            particle.yScale = -1f;
        }
        particle.rotation = rotationValue.active ? rotationValue.newLowValue() : 0f;
        particle.rotationDiff = rotationValue.active ? rotationValue.newHighValue() - (rotationValue.relative ? 0f : particle.rotation) : 0f;
        particle.wind = windValue.active ? windValue.newLowValue() : 0f;
        particle.windDiff = windValue.active ? windValue.newHighValue() - (windValue.relative ? 0f : particle.wind) : 0f;
        particle.gravity = gravityValue.active ? gravityValue.newLowValue() : 0f;
        particle.gravityDiff = gravityValue.active ? gravityValue.newHighValue() - (gravityValue.relative ? 0f : particle.gravity) : 0f;
        particle.transparency = transparencyValue.newLowValue();
        particle.transparencyDiff = transparencyValue.newHighValue() - particle.transparency;

        // Spawn position: the emitter position plus offsets plus a point of the spawn shape.
        float px = xPos + (xOffsetValue.active ? xOffsetValue.newLowValue() : 0f);
        float py = yPos + (yOffsetValue.active ? yOffsetValue.newLowValue() : 0f);
        float width = spawnWidth + spawnWidthDiff * j.b(percent);
        float height = spawnHeight + spawnHeightDiff * k.b(percent);
        // The edges and side options are loaded but ignored. Ellipse points always fall anywhere
        // inside the shape, whereas libGDX can spawn only on the rim or on one half of it.
        switch (spawnShapeValue.shape) {
            case "line": {
                float t = RANDOM.nextFloat();
                px += t * width - width / 2f;
                py += t * height - height / 2f;
                break;
            }
            case "square":
                px += RANDOM.nextFloat() * width - width / 2f;
                py += RANDOM.nextFloat() * height - height / 2f;
                break;
            case "ellipse": {
                double angle = RANDOM.nextDouble() * Math.PI * 2;
                double radius = Math.sqrt(RANDOM.nextDouble());
                px += (float) (Math.cos(angle) * radius * width / 2f);
                py += (float) (Math.sin(angle) * radius * height / 2f);
                break;
            }
            default:
                break;
        }
        particle.setPosition(px, py);
        // A life offset starts the particle part way through its life.
        int offset = (int) (lifeOffset + lifeOffsetDiff * lifeOffsetValue.b(percent));
        if (offset > 0) {
            particle.currentLife = Math.max(1, particle.currentLife - Math.min(offset, particle.currentLife - 1));
        }
        apply(particle, 0f);
    }

    /** Size, rotation, tint and transparency for the particle's age (0..1). */
    private void apply(Particle particle, float percent) {
        float xs = particle.xScale + particle.xScaleDiff * xScaleValue.b(percent);
        float ys = particle.yScale < 0f ? xs : particle.yScale + particle.yScaleDiff * yScaleValue.b(percent);
        particle.setSize(xs, ys);
        particle.setOrigin(xs / 2f, ys / 2f);
        particle.setRotation(particle.rotation + particle.rotationDiff * rotationValue.b(percent));
        float[] tint = g_2.getColor(percent);
        // premultipliedAlpha (K) has no effect here. libGDX multiplies the tint by the
        // transparency when it is set, and with additive blending also sets alpha to zero.
        particle.setColor(tint[0], tint[1], tint[2],
                particle.transparency + particle.transparencyDiff * transparencyValue.b(percent));
    }

    /** updateParticle: ages and moves the particle; false when its life is over */
    public boolean a(Particle particle, float delta, int deltaMillis) {
        int remaining = particle.currentLife - deltaMillis;
        if (remaining <= 0) {
            return false;
        }
        particle.currentLife = remaining;
        float percent = 1f - remaining / (float) particle.life;
        float dx = 0f;
        float dy = 0f;
        if (velocityValue.active) {
            float velocity = (particle.velocity + particle.velocityDiff * velocityValue.b(percent)) * delta;
            double angle = Math.toRadians(particle.angle + particle.angleDiff * angleValue.b(percent));
            dx = (float) (velocity * Math.cos(angle));
            dy = (float) (velocity * Math.sin(angle));
        }
        if (windValue.active) {
            dx += (particle.wind + particle.windDiff * windValue.b(percent)) * delta;
        }
        if (gravityValue.active) {
            dy += (particle.gravity + particle.gravityDiff * gravityValue.b(percent)) * delta;
        }
        particle.setPosition(particle.x + dx, particle.y + dy);
        apply(particle, percent);
        return true;
    }

    /** setPosition; attached particles move with the emitter */
    public void setPosition(float newX, float newY) {
        if (attached) {
            float dx = newX - xPos;
            float dy = newY - yPos;
            for (int n = 0; n < x.length; n++) {
                if (x[n] && q[n] != null) {
                    q[n].setPosition(q[n].x + dx, q[n].y + dy);
                }
            }
        }
        xPos = newX;
        yPos = newY;
    }

    /** Multiplies the size and distance values. */
    public void scale(float scaleX, float scaleY) {
        if (scaleX == 1f && scaleY == 1f) {
            return;
        }
        xScaleValue.scale(scaleX);
        yScaleValue.scale(scaleY);
        velocityValue.scale(scaleX);
        gravityValue.scale(scaleY);
        windValue.scale(scaleX);
        j.scale(scaleX);
        k.scale(scaleY);
        xOffsetValue.scale(scaleX);
        yOffsetValue.scale(scaleY);
    }

    /** allowCompletion: a continuous emitter stops emitting and lets its particles die out */
    public void allowCompletion() {
        z = true;
        E = D;
    }

    /** A live particle: a sprite with its life and the values it was started with. */
    public static class Particle extends l {
        /** total life and life left, in milliseconds */
        public int life, currentLife;
        public float xScale, xScaleDiff, yScale, yScaleDiff;
        public float rotation, rotationDiff;
        public float velocity, velocityDiff;
        public float angle, angleDiff;
        public float wind, windDiff;
        public float gravity, gravityDiff;
        public float transparency, transparencyDiff;

        public Particle() {
        }

        public Particle(l sprite) {
            super(sprite);
        }
    }

    /** A value that can be switched off in the editor. */
    public static class ParticleValue {
        public boolean active;

        ParticleValue(boolean active) {
            this.active = active;
        }

        /** A section that lists no "active" line is always on. */
        void loadActive(Map<String, String> v) {
            active = !v.containsKey("active") || Boolean.parseBoolean(v.get("active").trim());
        }
    }

    /** A value drawn at random between lowMin and lowMax. */
    public static class RangedNumericValue extends ParticleValue {
        public float lowMin, lowMax;

        RangedNumericValue(boolean active) {
            super(active);
        }

        public float newLowValue() {
            return lowMin + (lowMax - lowMin) * RANDOM.nextFloat();
        }

        /** setLow(min, max) */
        public void a(float min, float max) {
            lowMin = min;
            lowMax = max;
        }

        public void scale(float scale) {
            lowMin *= scale;
            lowMax *= scale;
        }

        void set(RangedNumericValue other) {
            active = other.active;
            lowMin = other.lowMin;
            lowMax = other.lowMax;
        }

        void load(Map<String, String> v) {
            if (v == null) {
                return;
            }
            loadActive(v);
            if (!active) {
                return;
            }
            lowMin = floatValue(v, "lowMin", lowMin);
            lowMax = floatValue(v, "lowMax", lowMax);
        }
    }

    /** A ranged value that also changes over time: high range times a scaling curve. */
    public static class ScaledNumericValue extends RangedNumericValue {
        public float highMin, highMax;
        public boolean relative;
        public float[] scaling = {1f};
        public float[] timeline = {0f};

        ScaledNumericValue(boolean active) {
            super(active);
        }

        public float newHighValue() {
            return highMin + (highMax - highMin) * RANDOM.nextFloat();
        }

        /** setHigh(min, max) */
        public void b(float min, float max) {
            highMin = min;
            highMax = max;
        }

        /** getScale: the scaling curve at percent (0..1), linear between its points */
        public float b(float percent) {
            if (Float.isNaN(percent)) {
                percent = 0f;
            }
            int end = -1;
            for (int n = 1; n < timeline.length; n++) {
                if (timeline[n] > percent) {
                    end = n;
                    break;
                }
            }
            if (end == -1) {
                return scaling[scaling.length - 1];
            }
            int start = end - 1;
            float from = scaling[start];
            float t = (percent - timeline[start]) / (timeline[end] - timeline[start]);
            return from + (scaling[end] - from) * t;
        }

        @Override
        public void scale(float scale) {
            super.scale(scale);
            highMin *= scale;
            highMax *= scale;
        }

        void set(ScaledNumericValue other) {
            super.set(other);
            highMin = other.highMin;
            highMax = other.highMax;
            relative = other.relative;
            scaling = other.scaling.clone();
            timeline = other.timeline.clone();
        }

        @Override
        void load(Map<String, String> v) {
            super.load(v);
            if (v == null || !active) {
                return;
            }
            highMin = floatValue(v, "highMin", highMin);
            highMax = floatValue(v, "highMax", highMax);
            relative = boolValue(v, "relative", relative);
            scaling = curve(v, "scaling", scaling);
            timeline = curve(v, "timeline", timeline);
        }
    }

    /** Reads "<name>Count: n" and "<name>0".."<name>n-1". */
    static float[] curve(Map<String, String> v, String name, float[] fallback) {
        if (!v.containsKey(name + "Count")) {
            return fallback;
        }
        float[] out = new float[intValue(v, name + "Count", 0)];
        for (int n = 0; n < out.length; n++) {
            out[n] = floatValue(v, name + n, 0f);
        }
        return out.length == 0 ? fallback : out;
    }

    /** A colour gradient over the particle's life: RGB triples at timeline points. */
    public static class GradientColorValue extends ParticleValue {
        /** colors: r, g, b for each timeline point */
        public float[] a = {1f, 1f, 1f};
        public float[] timeline = {0f};
        private final float[] temp = new float[3];

        GradientColorValue() {
            super(true);
        }

        /** The colour at percent (0..1); the game may set more colours than timeline points. */
        public float[] getColor(float percent) {
            if (Float.isNaN(percent)) {
                percent = 0f;
            }
            int points = Math.max(1, Math.min(timeline.length, a.length / 3));
            int end = points;
            for (int n = 1; n < points; n++) {
                if (timeline[n] > percent) {
                    end = n;
                    break;
                }
            }
            int start = end - 1;
            if (end >= points || a.length < 3) {
                int base = Math.max(0, Math.min(start, points - 1)) * 3;
                for (int c = 0; c < 3; c++) {
                    temp[c] = base + c < a.length ? a[base + c] : 1f;
                }
                return temp;
            }
            float t = (percent - timeline[start]) / (timeline[end] - timeline[start]);
            for (int c = 0; c < 3; c++) {
                float from = a[start * 3 + c];
                temp[c] = from + (a[end * 3 + c] - from) * t;
            }
            return temp;
        }

        void set(GradientColorValue other) {
            active = other.active;
            a = other.a.clone();
            timeline = other.timeline.clone();
        }

        void load(Map<String, String> v) {
            if (v == null) {
                return;
            }
            loadActive(v);
            if (!active) {
                return;
            }
            a = curve(v, "colors", a);
            timeline = curve(v, "timeline", timeline);
        }
    }

    /** The shape particles spawn in: point, line, square or ellipse. */
    public static class SpawnShapeValue extends ParticleValue {
        public String shape = "point";
        public boolean edges;
        public String side = "both";

        SpawnShapeValue() {
            super(true);
        }

        void set(SpawnShapeValue other) {
            active = other.active;
            shape = other.shape;
            edges = other.edges;
            side = other.side;
        }

        void load(Map<String, String> v) {
            if (v == null) {
                return;
            }
            loadActive(v);
            if (!active) {
                return;
            }
            if (v.containsKey("shape")) {
                shape = v.get("shape").trim();
            }
            edges = boolValue(v, "edges", edges);
            if (v.containsKey("side")) {
                side = v.get("side").trim();
            }
        }
    }
}
