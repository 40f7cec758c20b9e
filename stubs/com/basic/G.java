// Stand-in for the XM camera SDK (com.basic.G): C-struct marshalling of st_N_ fields (little endian) and string/hex helpers.
package com.basic;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class G {
    public static void SetValue(byte[] dst, String value) {
        SetValue(dst, value, "UTF-8");
    }

    public static void SetValue(byte[] dst, String value, String charset) {
        java.util.Arrays.fill(dst, (byte) 0);
        if (value == null) return;
        byte[] b = value.getBytes(Charset.forName(charset));
        System.arraycopy(b, 0, dst, 0, Math.min(b.length, dst.length - 1));
    }

    public static String ToString(byte[] src) {
        if (src == null) return "";
        int n = 0;
        while (n < src.length && src[n] != 0) n++;
        return new String(src, 0, n, Charset.forName("UTF-8"));
    }

    public static String ToStringJson(byte[] src) {
        return ToString(src).trim();
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("st_")) list.add(f);
        }
        list.sort((a, b) -> Integer.compare(num(a.getName()), num(b.getName())));
        return list;
    }

    private static int num(String name) {
        return Integer.parseInt(name.split("_")[1]);
    }

    private static void write(ByteBuffer out, Object v) throws IllegalAccessException {
        if (v instanceof Integer) out.putInt((Integer) v);
        else if (v instanceof Long) out.putLong((Long) v);
        else if (v instanceof Short) out.putShort((Short) v);
        else if (v instanceof Byte) out.put((Byte) v);
        else if (v instanceof Boolean) out.put((byte) ((Boolean) v ? 1 : 0));
        else if (v instanceof Float) out.putFloat((Float) v);
        else if (v instanceof byte[]) out.put((byte[]) v);
        else if (v != null && v.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(v); i++) write(out, Array.get(v, i));
        } else if (v != null) {
            for (Field f : fields(v.getClass())) write(out, f.get(v));
        }
    }

    private static Object read(ByteBuffer in, Object v, Class<?> type) throws Exception {
        if (type == int.class) return in.getInt();
        if (type == long.class) return in.getLong();
        if (type == short.class) return in.getShort();
        if (type == byte.class) return in.get();
        if (type == boolean.class) return in.get() != 0;
        if (type == float.class) return in.getFloat();
        if (v instanceof byte[]) {
            in.get((byte[]) v);
        } else if (v != null && v.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(v); i++) {
                Object e = Array.get(v, i);
                Array.set(v, i, read(in, e, v.getClass().getComponentType()));
            }
        } else if (v != null) {
            for (Field f : fields(v.getClass())) f.set(v, read(in, f.get(v), f.getType()));
        }
        return v;
    }

    public static byte[] ObjToBytes(Object obj) {
        ByteBuffer out = ByteBuffer.allocate(1 << 20).order(ByteOrder.LITTLE_ENDIAN);
        try {
            write(out, obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        byte[] b = new byte[out.position()];
        out.flip();
        out.get(b);
        return b;
    }

    public static int BytesToObj(Object dst, byte[] src) {
        try {
            read(ByteBuffer.wrap(src).order(ByteOrder.LITTLE_ENDIAN), dst, dst.getClass());
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getIntFromHex(String hex) {
        return (int) getLongFromHex(hex);
    }

    public static long getLongFromHex(String hex) {
        if (hex == null) return 0;
        String h = hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
        return h.isEmpty() ? 0 : Long.parseLong(h, 16);
    }

    public static String getHexFromInt(int value) {
        return "0x" + String.format("%08X", value);
    }
}
