/*
 * Two-level reply: result tells whether the device answered, and Msg with its Data holds that
 * answer; toString nests Msg and Data so the whole reply fits on one log line.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.util.ArrayList;

/**
 * Reply of the transdata CGI: result 1 reached the device (msg holds its answer, code 0 is
 * success), 2 the device is waking, anything else offline.
 */
public class IpcTransmitForGetRes {

    private int result;
    private Msg msg;

    public int getResult() {
        return result;
    }

    /**
     * Check result before reading msg: by the codes above, only a reply with result 1 carries the
     * device's answer.
     */
    public Msg getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "IpcTransmitForGetRes{result=" + result + ", msg=" + msg + '}';
    }

    public static class Msg {
        private int code;
        private String message;
        private Data data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Data getData() {
            return data;
        }

        @Override
        public String toString() {
            return "Msg{code=" + code + ", message='" + message + "', data=" + data + '}';
        }
    }

    public static class Data {
        /**
         * List of integers for the month query; the getter returns the stored list itself, not a
         * copy.
         */
        private ArrayList<Integer> queryrec_bymonth;

        public ArrayList<Integer> getQueryrec_bymonth() {
            return queryrec_bymonth;
        }

        @Override
        public String toString() {
            return "Data{queryrec_bymonth=" + queryrec_bymonth + '}';
        }
    }
}
