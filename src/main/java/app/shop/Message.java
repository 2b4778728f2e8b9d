package app.shop;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message of the game protocol: a command byte, then the body's length as a short, then the
 * body written with a DataOutputStream. The put methods build a request; a reply is read
 * through in.
 */
public final class Message {

	public final int command;

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	private final DataOutputStream out = new DataOutputStream(this.bytes);

	public DataInputStream in;

	public Message(int command) {
		this.command = command;
	}

	/**
	 * For a reply: the body is read through in, and out stays empty.
	 */
	public Message(int command, byte[] body) {
		this.command = command;
		this.in = new DataInputStream(new ByteArrayInputStream(body));
	}

	public Message putByte(int value) {
		try {
			this.out.writeByte(value);
		} catch (IOException e) {
		}
		return this;
	}

	public Message putShort(int value) {
		try {
			this.out.writeShort(value);
		} catch (IOException e) {
		}
		return this;
	}

	public Message putInt(int value) {
		try {
			this.out.writeInt(value);
		} catch (IOException e) {
		}
		return this;
	}

	public Message putBoolean(boolean value) {
		try {
			this.out.writeBoolean(value);
		} catch (IOException e) {
		}
		return this;
	}

	public Message putUTF(String value) {
		try {
			// DataOutputStream refuses a string that encodes past 65535 bytes; that write is
			// dropped silently.
			this.out.writeUTF(value);
		} catch (IOException e) {
		}
		return this;
	}

	public byte[] body() {
		return this.bytes.toByteArray();
	}

	/**
	 * The whole message as it goes on the wire.
	 */
	public byte[] encode() {
		byte[] body = body();
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		DataOutputStream os = new DataOutputStream(wire);
		try {
			// Only the low 8 bits are sent; for example, -24 goes out as 0xE8.
			os.writeByte(this.command);
			// For example, a 3-byte body is sent as the command byte, then 0, 3, then the body.
			os.writeShort(body.length);
			os.write(body);
		} catch (IOException e) {
		}
		return wire.toByteArray();
	}
}
