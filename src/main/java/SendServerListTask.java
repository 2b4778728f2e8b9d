/*
 * Installs a server list as MenuManager's current names, ports and addresses and passes it,
 * serialized, to Battle.save under the key nqshIP. The three arrays are parallel: entry i of each
 * describes one server.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class SendServerListTask implements Action {
    private final String[] names;
    private final short[] ports;
    private final String[] addresses;

    SendServerListTask(GameCanvas canvas, String[] names, short[] ports, String[] addresses) {
        this.names = names;
        this.ports = ports;
        this.addresses = addresses;
    }

    public final void perform() {
        GameState.target = null;
        MenuManager.getInstance().close();
        MenuManager.serverNames = this.names;
        MenuManager.serverPorts = this.ports;
        MenuManager.serverAddresses = this.addresses;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            int cnt = names.length;

            // The count is one byte, so only the low 8 bits of names.length survive; ports and
            // addresses need at least names.length entries or the write stops in the catch.
            dos.writeByte(cnt);

            for (int i = 0; i < cnt; i++) {
                dos.writeUTF(names[i]);
                dos.writeShort(ports[i]);
                dos.writeUTF(addresses[i]);
            }

            Battle.save("nqshIP", baos.toByteArray());
            dos.close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when writing or saving failed.
        CacheManager.getInstance().refresh();
    }
}
