/*
 * Turns a Serializable object graph into a Base64 string with Java serialization, and rebuilds an
 * object from such a string. dehydrate returns null when writing fails. hydrate returns null when
 * reading fails, but an invalid Base64 string makes the decoder throw IllegalArgumentException
 * before the try block. Each method closes its object stream in finally and ignores errors from
 * that close.
 */
package com.welmetro.help;

import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableUtils {

    public static String dehydrate(Serializable object) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream objStream = null;
        try {
            objStream = new ObjectOutputStream(bout);
            objStream.writeObject(object);
            // Flushing pushes buffered object data into the byte array before toByteArray reads
            // it.
            objStream.flush();
            return BaseEncoding.base64().encode(bout.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (objStream != null) {
                    objStream.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }

    public static <T> T hydrate(String objectString) {
        byte[] data = BaseEncoding.base64().decode(objectString);
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            // Unchecked cast: a type mismatch surfaces as ClassCastException where the caller uses
            // the value, not here.
            return (T) in.readObject();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
        return null;
    }
}
