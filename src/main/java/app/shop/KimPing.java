/*
 * Thread with a static on/off state. While the state is 1, it times opening and closing a TCP
 * socket to server:port, stores the milliseconds in delay, then sleeps 500 ms. perform cycles the
 * state through the options list and starts the thread the first time the state reaches 1. The run
 * loop has no exit, so switching off leaves the thread alive but not measuring.
 */
package app.shop;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public class KimPing extends Thread implements GameAction {

    // ==== TRẠNG THÁI HIỆN TẠI ====
    public static volatile int state;
    public static String[] options;
    public static long delay;
    public static String server;
    public static short port;

    static {
        Static.regClass(1);
        cinitclone();
    }

    // ==== CHẠY LUỒNG PING ====
    @Override
    public void run() {
        while (true) {
            // state is volatile, so changes made by perform or stopPing on other threads are seen
            // here.
            if (state == 1) {
                try {
                    long start = System.currentTimeMillis();
                    SocketConnection con = (SocketConnection) Connector.open(
                        "socket://" +server+ ":" + port);
                    con.close();
                    long end = System.currentTimeMillis();
                    // delay covers both the open and the close, measured with the wall clock.
                    delay = end - start;

                    // When connecting throws, this sleep is skipped and the next attempt follows
                    // at once.
                    Thread.sleep(500);
                } catch (Exception e) {
                    System.out.println("⚠️ Lỗi Thread: " + e.getMessage());
                }
            }
        }
    }

    // ==== XỬ LÝ HÀNH ĐỘNG ====
    public void perform() {
        state++;
        // With the two options the state alternates: 0 goes to 1, and 1 wraps back to 0.
        if (state >= options.length) state = 0; // Vòng lại

        // A Thread can be started only once, so isAlive prevents a second start while the loop is
        // running.
        if(state == 1 && !this.isAlive())
        {
            this.start();
        }
    }

    public void stopPing() {
        state = 0;
    }

    public static void main(String[] args) {
        KimPing ping = new KimPing();
        ping.perform(); 
    }

    public static void cinitclone() {
        state = 0;
        options = new String[]{"OFF", "ON"};
        server = "google.com";
        port = 80;
    }

    /**
     * perform reads options.length, so after clears it needs cinitclone to run again.
     */
    public static void clears() {
        state = 0;
        options = null;
        delay = 0L;
        server = null;
        port = 0;
    }
}
