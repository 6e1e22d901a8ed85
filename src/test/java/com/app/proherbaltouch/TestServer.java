package com.app.proherbaltouch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;

/**
 * Test support: starts the server stand-in (stubs/java/StubServer, default package) in its own JVM
 * when nothing accepts on 127.0.0.1:443, and waits for posted main-thread work (paused looper).
 */
public final class TestServer {
    private static boolean started;

    private TestServer() {
    }

    public static synchronized void ensureStarted() {
        if (started) return;
        // Retrofit 2.9 posts callbacks to the main looper only on its Android platform, picked once
        // per class loader when java.vm.name is "Dalvik".
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        if (!listening()) start();
        started = true;
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void start() {
        try {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("stub.classpath"), "StubServer",
                    System.getProperty("stub.keystore", "target/tls/server.p12"),
                    System.getProperty("stub.data", "stubs/data.json"))
                    .redirectErrorStream(true).start();
            final BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("listening")) {
                System.out.println("[stub] " + line);
            }
            if (line == null) throw new IllegalStateException("StubServer did not start (see the [stub] lines)");
            Thread drain = new Thread(() -> {
                try {
                    for (String l; (l = out.readLine()) != null; ) System.out.println("[stub] " + l);
                } catch (IOException ignored) {
                    // the server went away
                }
            });
            drain.setDaemon(true);
            drain.start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        } catch (IOException e) {
            throw new IllegalStateException("StubServer did not start", e);
        }
    }

    /** Paused looper: runs posted main-thread work until done holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out after 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(10));
        }
    }
}
