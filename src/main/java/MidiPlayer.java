/*
 * Plays MIDI tracks from resource files that are read fully into static byte arrays at
 * construction. Playback requests are deferred: play and requestStop only set flags, and update
 * carries them out. startTrack builds a fresh Player from the stored bytes each time. stop steps
 * the current Player down to closed and drops it. A play index of -1 asks for a vibration instead
 * of music.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class MidiPlayer {

    /**
     * With one path, trackCount is 1 and track 0 is the only valid index.
     */
    private String[] trackPaths = {"/audio/titulo.mid"};
    public static int trackCount;
    private boolean pendingPlay;
    private int pendingTrack;
    public boolean loop;
    public Player player;
    public boolean stopPending;
    /**
     * Static and rebuilt by every constructor call, so a second MidiPlayer replaces the data of
     * the first.
     */
    public static byte[][] trackData;

    public MidiPlayer() {
        init();
    }

    private void init() {
        pendingPlay = false;           
        if (trackPaths == null) {
            trackCount = 0;
            return;
        }
        trackCount = trackPaths.length;
        System.out.println("before load Byte");
        loadTracks();
    }

    private void loadTracks() {
        trackData = new byte[trackCount][];

        int bufSize = 40;

        try {
            for (int i = 0; i < trackCount; i++) {
                // A missing resource gives null here: its read fails, leaving this entry empty,
                // and closing it reaches the outer catch, which leaves later entries null.
                InputStream is = getClass().getResourceAsStream(trackPaths[i]);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] data = new byte[bufSize];
                int n = 0;
                while (n != -1) {
                    // Yielding between 40-byte reads lets other threads run while a track loads.
                    Thread.yield();
                    for (int j = 0; j < bufSize; j++) {
                        data[j] = 0;
                    }
                    try {
                        n = is.read(data, 0, bufSize);
                    } catch (Exception e) {
                        // A read failure ends the track's data.
                        n = -1;
                    }
                    if (n == -1) {
                        break;
                    }
                    baos.write(data, 0, n);
                }
                // Holds every byte read before end of stream or a read failure, so it may be
                // shorter than the resource or empty.
                trackData[i] = baos.toByteArray();
                is.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs a pending stop before a pending play, so if requestStop and play(0, false) arrive in
     * the same frame, the old player is closed and track 0 then starts.
     */
    public final void update() {
        if (stopPending) {
            stop();
            stopPending = false;
        }

        if (pendingPlay) {
            pendingPlay = false;
            startTrack(pendingTrack);
        }
    }    

    private void createPlayer(int track) {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(trackData[track]);

            // The Player reads the in-memory copy, so no resource is opened again at play time.
            player = Manager.createPlayer(inputStream, "audio/midi");
            player.realize();

            if (player.getState() != Player.REALIZED) {
                Thread.yield();
            }

            inputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the request; nothing plays until the next update call. Passing -1 vibrates at
     * once instead.
     */
    public final void play(int index, boolean looping) {
        if (index != -1) {
            pendingPlay = true;
            pendingTrack = index;
            loop = looping;
        } else {
            vibrate(index);

        }
    }

    /**
     * Only msec -1 vibrates, always for 700 ms, and only while MainCanvas.soundEnabled is not 1;
     * any other value does nothing.
     */
    private static void vibrate(int msec) {
        if (MainCanvas.soundEnabled != 1) {
            if (msec == -1) {

                Display.getDisplay(AmorOdioMidlet.midlet).vibrate(700);

            }
        }
    }

    private void startTrack(int track) {
        // Nothing plays while soundOption is 1 (off); out-of-range tracks are ignored.
        if (MainCanvas.soundOption != 1) {
            if (track < 0 || track >= trackCount) {
                return;
            }

            try {
                // Closes any earlier player first, so at most one Player is held at a time.
                if (player != null) {
                    stop();
                }

                createPlayer(track);
                if (player != null) {
                    // Track 0 always loops forever (loop count -1). Other tracks loop only when
                    // play was given looping true, and the flag is cleared once it has been used.
                    if (track == 0 || loop) {
                        loop = false;
                        player.setLoopCount(-1);
                    }
                    if (player.getState() != Player.PREFETCHED) {
                        player.prefetch();
                    }
                    player.start();
                }
            } catch (Exception e) {
            }
        }
    }

    public final void requestStop() {
        stopPending = true;
    }

    /**
     * Walks the player down step by step: STARTED to PREFETCHED through stop, then to REALIZED
     * through deallocate, then close. Each step checks getState again because the step before may
     * leave another state, and each Thread.yield is a single yield, not a wait.
     */
    public final void stop() {
        if (player != null) {
            try {
                if (player.getState() == Player.STARTED) {
                    player.stop();
                    if (player.getState() != Player.PREFETCHED) {
                        Thread.yield();
                    }
                }
                if (player.getState() == Player.PREFETCHED) {
                    player.deallocate();
                    if (player.getState() != Player.REALIZED) {
                        Thread.yield();
                    }
                }
                if (player.getState() == Player.REALIZED
                        || player.getState() == Player.UNREALIZED) {
                    player.close();
                    if (player.getState() != Player.CLOSED) {
                        Thread.yield();
                    }
                }
            } catch (Exception e) {
                if (player != null) {
                    player.close();
                }
            } finally {
                if (player != null) {
                    player = null;
                }
            }
        }
    }
}
