// Stand-in replacement for com.github.kunal52 (Android TV Remote v2 client; not served by any registry):
// the protobuf wire form of its messages, written and read field by field with the protobuf runtime.
package com.github.kunal52.remote;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One protobuf message: varint fields hold Long, length-delimited ones ByteString (a nested
 * message is parsed again with {@link #parse}). Messages go over the socket size-prefixed (varint).
 */
public final class Proto {
    private final Map<Integer, List<Object>> fields = new LinkedHashMap<>();

    public Proto put(int field, long value) {
        fields.computeIfAbsent(field, k -> new ArrayList<>()).add(value);
        return this;
    }

    public Proto put(int field, String value) {
        return put(field, ByteString.copyFromUtf8(value));
    }

    public Proto put(int field, ByteString value) {
        fields.computeIfAbsent(field, k -> new ArrayList<>()).add(value);
        return this;
    }

    public Proto put(int field, Proto message) {
        return put(field, ByteString.copyFrom(message.toBytes()));
    }

    public boolean has(int field) {
        return fields.containsKey(field);
    }

    public long getLong(int field) {
        List<Object> v = fields.get(field);
        return v == null ? 0 : (Long) v.get(0);
    }

    public ByteString getBytes(int field) {
        List<Object> v = fields.get(field);
        return v == null ? ByteString.EMPTY : (ByteString) v.get(0);
    }

    public String getString(int field) {
        return getBytes(field).toStringUtf8();
    }

    /** The nested message in the field (empty when absent). */
    public Proto getMessage(int field) throws IOException {
        return parse(getBytes(field).toByteArray());
    }

    public byte[] toBytes() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (Map.Entry<Integer, List<Object>> e : fields.entrySet()) {
                for (Object v : e.getValue()) {
                    if (v instanceof Long) out.writeUInt64(e.getKey(), (Long) v);
                    else out.writeBytes(e.getKey(), (ByteString) v);
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Proto parse(byte[] data) throws IOException {
        Proto p = new Proto();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int field = WireFormat.getTagFieldNumber(tag);
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    p.put(field, in.readUInt64());
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    p.put(field, in.readBytes());
                    break;
                default:
                    in.skipField(tag);
            }
        }
        return p;
    }

    /** Writes the message with its size in front. */
    public void writeTo(OutputStream stream) throws IOException {
        byte[] body = toBytes();
        CodedOutputStream out = CodedOutputStream.newInstance(stream);
        out.writeUInt32NoTag(body.length);
        out.writeRawBytes(body);
        out.flush();
        stream.flush();
    }

    /** Reads one size-prefixed message; null at the end of the stream. */
    public static Proto readFrom(InputStream stream) throws IOException {
        int first = stream.read();
        if (first < 0) return null;
        int size = CodedInputStream.readRawVarint32(first, stream);
        byte[] body = new byte[size];
        new java.io.DataInputStream(stream).readFully(body);
        return parse(body);
    }
}
