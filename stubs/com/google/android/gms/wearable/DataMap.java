// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): a map of strings and byte arrays that turns into bytes and back.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataMap {

  private static final byte STRING = 1;
  private static final byte BYTES = 2;

  private final Map<String, Object> values = new LinkedHashMap<>();

  public void putString(String key, String value) {
    values.put(key, value);
  }

  public void putByteArray(String key, byte[] value) {
    values.put(key, value);
  }

  public String getString(String key) {
    Object value = values.get(key);
    return value instanceof String ? (String) value : null;
  }

  public byte[] getByteArray(String key) {
    Object value = values.get(key);
    return value instanceof byte[] ? (byte[]) value : null;
  }

  /**
   * Writes a layout of this stub's own, not the Wearable DataMap encoding, so only this class's
   * fromByteArray can read the bytes back.
   */
  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeInt(values.size());
      for (Map.Entry<String, Object> entry : values.entrySet()) {
        boolean isString = entry.getValue() instanceof String;
        byte[] value = isString ? ((String) entry.getValue()).getBytes(StandardCharsets.UTF_8)
            : (byte[]) entry.getValue();
        out.writeUTF(entry.getKey());
        out.writeByte(isString ? STRING : BYTES);
        out.writeInt(value.length);
        out.write(value);
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  public static DataMap fromByteArray(byte[] bytes) {
    DataMap map = new DataMap();
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
      for (int i = in.readInt(); i > 0; i--) {
        String key = in.readUTF();
        byte type = in.readByte();
        byte[] value = new byte[in.readInt()];
        in.readFully(value);
        map.values.put(key, type == STRING ? new String(value, StandardCharsets.UTF_8) : value);
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Not a DataMap", e);
    }
    return map;
  }
}
