/*
 * Round-trips an M object through a plain ObjectMapper to exercise the annotation-bound Jackson
 * handlers. Serializing runs address through the masking serializer and prints the JSON. Reading a
 * hand-written JSON string back runs ccc through EnumDeserializer.
 */
package cn.quanoto.commons;

import cn.quanoto.commons.annotations.jackson.DesensitizationSerializer;
import cn.quanoto.commons.annotations.jackson.EmailSerializer;
import cn.quanoto.commons.annotations.jackson.EnumDeserializer;
import cn.quanoto.commons.enums.IEnum;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class Test {

    public static void main(String[] args) throws JsonProcessingException {
        M m = new M();
        m.setAddress("da1452");
        m.setCcc(CCC.a);
        ObjectMapper objectMapper = new ObjectMapper();
        String s = objectMapper.writeValueAsString(m);
        System.out.println(s);
        // The ccc entry carries "abc", the value of CCC.a, rather than the constant name "a". The
        // address is already in masked form; address has no deserializer, so it is read back as a
        // plain string.
        s = "{\"address\":\"d***52\",\"esc\":null,\"ccc\":\"abc\"}";
        M m1 = objectMapper.readValue(s, M.class);
        System.out.println(m1);
    }


    /**
     * IEnum pairs each constant with a value string and a text label; EnumDeserializer is the
     * handler given the JSON value for an annotated field.
     */
    public static enum CCC implements IEnum {
        a("abc", "aaa"), b("ddd", "ccc");
        private final String value;
        private final String text;

        CCC(String value, String text) {
            this.value = value;
            this.text = text;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public String getText() {
            return this.text;
        }

        @Override
        public String toString() {
            return "CCC{" +
                    "value='" + value + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    public static class M {
        /**
         * The start and end counts are passed to NormalDesensitization when address is written.
         */
        @DesensitizationSerializer(startInclude = 1, endExclude = 4)
        private String address;
        @EmailSerializer
        private String esc;

        @EnumDeserializer
        private CCC ccc;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEsc() {
            return esc;
        }

        public void setEsc(String esc) {
            this.esc = esc;
        }

        public CCC getCcc() {
            return ccc;
        }

        public void setCcc(CCC ccc) {
            this.ccc = ccc;
        }

        @Override
        public String toString() {
            return "M{" +
                    "address='" + address + '\'' +
                    ", esc='" + esc + '\'' +
                    ", ccc=" + ccc +
                    '}';
        }


    }

}
