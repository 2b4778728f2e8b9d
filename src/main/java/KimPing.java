/*
 * Measures connection delay to server:port on a background thread while pingState is 1, and lets
 * perform cycle that state through the stateLabels indices. The thread times opening and closing a
 * socket and stores the milliseconds in delay; cinitclone sets the defaults and clears resets
 * them.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public class KimPing extends Thread implements Action {
    public static volatile int pingState; // 0 = off, 1 = on

    public static String[] stateLabels;
    public static long delay;
    public static String server;
    public static short port;

    static {
        Static.regClass(1);
        cinitclone();
    }

    @Override
    public void run() {
        while (true) {
            // With state 0 the loop keeps running without connecting, so switching off does not
            // end the thread.
            if (pingState == 1) {
                try {
                    long startTime = System.currentTimeMillis(); // Bắt đầu đo
                    
                    SocketConnection socket = (SocketConnection)Connector.open("socket://" + server + ":" + port);
                    socket.close(); // Đóng ngay sau khi kết nối

                    long endTime = System.currentTimeMillis(); // Kết thúc đo
                    delay = endTime - startTime; // Tính delay (ms)

                    // Waits 500 ms between measurements; a failed connection is logged and retried
                    // without this wait.
                    Thread.sleep(500);
                } catch (Exception e) {
                    System.out.println("⚠️ Lỗi Thread: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void perform() {
        // With two labels the state goes 0, 1, 0; the thread is started only on the first switch
        // to 1, since a Thread can be started once.
        pingState++;
        if (pingState >= stateLabels.length) {
            pingState = 0;
        }

        if (pingState == 1 && !isAlive()) {
            start();
        }
    }

    public void stopPing() {
        pingState = 0;
    }

    public static void main(String[] args) {
        KimPing pingTask = new KimPing();
        pingTask.perform();
    }

    public static void cinitclone() {
        pingState = 0;
        stateLabels = new String[]{"OFF", "ON"};
        server = "google.com"; // Host cần ping
        port = 80; // Cổng HTTP (80 là mặc định)
    }

    public static void clears() {
        pingState = 0;
        stateLabels = null;
        delay = 0L;
        server = null;
        port = 0;
    }
}
