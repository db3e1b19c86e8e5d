/*
 * Test-only REST endpoints that feed ExampleApplicationTests. GET /user returns a bean whose
 * fields exercise each masking, encryption and enum serializer, and POST /user echoes a validated
 * Form whose fields exercise the ID and credit-code checks, decryption and enum reading. /fail
 * throws a BusinessException and /raw opts out of wrapping. The methods return plain values; the
 * starter's return value handler wraps them into RespFormat, and its error chain turns thrown or
 * parse failures into codes.
 */
package example;

import cn.quanoto.commons.annotations.jackson.AddressSerializer;
import cn.quanoto.commons.annotations.jackson.BankCardSerializer;
import cn.quanoto.commons.annotations.jackson.CarSerializer;
import cn.quanoto.commons.annotations.jackson.ChineseNameSerializer;
import cn.quanoto.commons.annotations.jackson.DecryptDeserializer;
import cn.quanoto.commons.annotations.jackson.DesensitizationSerializer;
import cn.quanoto.commons.annotations.jackson.EmailSerializer;
import cn.quanoto.commons.annotations.jackson.EncryptSerializer;
import cn.quanoto.commons.annotations.jackson.EnumDeserializer;
import cn.quanoto.commons.annotations.jackson.IdCardSerializer;
import cn.quanoto.commons.annotations.jackson.MobilePhoneSerializer;
import cn.quanoto.commons.annotations.jackson.PasswordSerializer;
import cn.quanoto.commons.annotations.jackson.PhoneSerializer;
import cn.quanoto.commons.annotations.response.IgnoreResponseWrapper;
import cn.quanoto.commons.enums.IEnum;
import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.commons.validation.valid.CreditCode;
import cn.quanoto.commons.validation.valid.IDCard;

import java.util.Collections;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExampleController {

    /**
     * A bean with masked, encrypted, enum and Long fields, wrapped into RespFormat.
     */
    @GetMapping("/user")
    public User user() {
        User user = new User();
        // The id is above 2^53, so the test's exact match on it checks that the Long is written
        // without rounding.
        user.setId(1234567890123456789L);
        user.setName("张三丰");
        user.setMobile("13812345678");
        user.setPhone("01086551122");
        user.setIdCard("110101199003077777");
        user.setEmail("zhangsan@example.com");
        user.setAddress("北京市海淀区马连洼街道289号");
        user.setBankCard("6222020000000000000");
        user.setCar("京A12345");
        user.setPassword("secret");
        user.setNote("abcdef");
        user.setSecret("hello");
        user.setLevel(Level.GOLD);
        return user;
    }

    /**
     * A validated body; the secret arrives encrypted and the level by its value.
     */
    @PostMapping("/user")
    public Form save(@Valid @RequestBody Form form) {
        // The form is echoed unchanged, so the response shows exactly what the deserializers
        // produced; a body that fails @Valid never reaches this line.
        return form;
    }

    @GetMapping("/fail")
    public User fail() {
        // The code and message become the response's code and msg.
        throw new BusinessException("20001", "余额不足");
    }

    /**
     * The annotation sends the map to the client without the RespFormat envelope.
     */
    @IgnoreResponseWrapper
    @GetMapping("/raw")
    public Map<String, String> raw() {
        return Collections.singletonMap("status", "ok");
    }

    /**
     * The type-level annotation makes Jackson read Level by value wherever it appears, including
     * top-level and in lists.
     */
    @EnumDeserializer
    public enum Level implements IEnum {
        /**
         * Value is the form read from clients and text the form written out: GOLD is read from "1"
         * and written as 金卡.
         */
        GOLD("1", "金卡"), SILVER("2", "银卡");
        private final String value;
        private final String text;

        Level(String value, String text) {
            this.value = value;
            this.text = text;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getText() {
            return text;
        }
    }

    public static class User {
        /**
         * Plain Long, written as a JSON number unless long2Str is set.
         */
        private Long id;
        @ChineseNameSerializer
        private String name;
        @MobilePhoneSerializer
        private String mobile;
        @PhoneSerializer
        private String phone;
        @IdCardSerializer
        private String idCard;
        @EmailSerializer
        private String email;
        /**
         * 8 is the count of trailing characters masked: the 15-character address keeps its first
         * 7.
         */
        @AddressSerializer(8)
        private String address;
        @BankCardSerializer
        private String bankCard;
        @CarSerializer
        private String car;
        @PasswordSerializer
        private String password;
        /**
         * Indices 1 and 2 are masked, start included and end excluded: abcdef becomes a**def.
         */
        @DesensitizationSerializer(startInclude = 1, endExclude = 3)
        private String note;
        /**
         * Written as cipher text made by the context's Symmetric bean; an empty string stays
         * empty.
         */
        @EncryptSerializer
        private String secret;
        /**
         * No field annotation; on output it still appears as its text, 金卡 for GOLD.
         */
        private Level level;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public Level getLevel() {
            return level;
        }

        public void setLevel(Level level) {
            this.level = level;
        }
    }

    /**
     * Request body for POST /user; any field may be absent.
     */
    public static class Form {
        @IDCard
        private String idCard;
        @CreditCode
        private String creditCode;
        /**
         * Arrives as cipher text and is stored decrypted; input that cannot be decrypted fails the
         * whole parse.
         */
        @DecryptDeserializer
        private String secret;
        /**
         * Read by value; an unknown value such as 9 is answered with code 10023.
         */
        @EnumDeserializer
        private Level level;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public Level getLevel() {
            return level;
        }

        public void setLevel(Level level) {
            this.level = level;
        }
    }
}
