/*
 * Stand-in for a sound card, for machines that have none: a Java Sound mixer provider whose one
 * mixer hands out source lines that take the audio and drop it, as fast as a real card would play
 * it. Registered through META-INF/services and put on the test and run classpath only, never in
 * the game's jar. Only the members that Java Sound and its synthesizer call are answered; any
 * other gets a zero, false or null.
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {

    private static final Mixer.Info INFO = new Mixer.Info("Silent", "stand-in", "drops all audio", "1") {
    };

    private final Mixer mixer = (Mixer) proxy(Mixer.class, (self, method, args) -> {
        switch (method.getName()) {
            case "isLineSupported":
                return ((Line.Info) args[0]).getLineClass() == SourceDataLine.class;
            case "getMaxLines":
                return AudioSystem.NOT_SPECIFIED;
            case "getLine":
                return newLine();
            default:
                return null;
        }
    });

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    public Mixer getMixer(Mixer.Info info) {
        return mixer;
    }

    private static SourceDataLine newLine() {
        return (SourceDataLine) proxy(SourceDataLine.class, new InvocationHandler() {
            private AudioFormat format;
            private int bufferSize;
            private boolean open;
            private long startNanos;
            private long frames;

            public Object invoke(Object self, Method method, Object[] args) throws Exception {
                switch (method.getName()) {
                    case "open":
                        format = (AudioFormat) args[0];
                        bufferSize = (Integer) args[1];
                        open = true;
                        return null;
                    case "close":
                        open = false;
                        return null;
                    case "isOpen":
                        return open;
                    case "getBufferSize":
                        return bufferSize;
                    case "write":
                        // Blocks until a card playing at the format's rate would have taken it.
                        if (frames == 0) {
                            startNanos = System.nanoTime();
                        }
                        int length = (Integer) args[2];
                        frames += length / format.getFrameSize();
                        long due = startNanos + (long) (frames * 1000000000L / format.getFrameRate());
                        long wait = (due - System.nanoTime()) / 1000000L;
                        if (wait > 0) {
                            Thread.sleep(wait);
                        }
                        return length;
                    default:
                        return null;
                }
            }
        });
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(SilentMixerProvider.class.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0]
                        : method.getName().equals("hashCode") ? (Object) System.identityHashCode(self) : "Silent " + type.getSimpleName();
            }
            Object result = handler.invoke(self, method, args);
            Class<?> returns = method.getReturnType();
            if (result != null || !returns.isPrimitive() || returns == void.class) {
                return result;
            }
            return returns == boolean.class ? Boolean.FALSE : (Object) 0;
        });
    }
}
