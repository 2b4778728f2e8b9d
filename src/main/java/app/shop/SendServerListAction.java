/*
 * Game action that resets the menu, publishes its three parallel server arrays to MenuManager's
 * static fields, serializes them for storage, and shows the screen.
 */
package app.shop;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Applies the server list and saves it under the "nqshIP" key
 */
public final class SendServerListAction implements GameAction {
    
    /**
     * The three arrays are read at the same index, so ports and addresses need at least
     * names.length entries.
     */
    private final String[] names;
    private final short[] ports;
    private final String[] addresses;
    
    SendServerListAction(GameState game, String[] names, short[] ports, String[] addresses) {
        this.names = names;
        this.ports = ports;
        this.addresses = addresses;
    }

    @Override
    public final void perform() {
        Game.activeForm = null;
        MenuManager.getInstance().reset();
        
        MenuManager.serverNames = this.names;
        MenuManager.serverPorts = this.ports;
        MenuManager.serverAddresses = this.addresses;
        
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(bytes);
        
        try {
            // Layout: one count byte, then for each server a UTF name, a 16-bit port and a UTF
            // address. writeByte keeps only the low 8 bits, so a count of 256 or more is not
            // stored intact.
            os.writeByte(names.length);
            for (int i = 0; i < names.length; i++) {
                os.writeUTF(names[i]);
                os.writeShort(ports[i]);
                os.writeUTF(addresses[i]);
            }
            // DataOutputStream writes straight into the byte array stream, so the bytes are
            // complete here even before close.
            Network.save("nqshIP", bytes.toByteArray());
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        Screen.getInstance().show();
    }
}
