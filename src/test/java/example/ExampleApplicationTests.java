/*
 * Drives the example application end to end in one shared Spring context. Beans set up by the
 * starter's auto-configuration are fetched or injected, and HTTP calls go through MockMvc to
 * ExampleController, so that wrapping, masking, encryption, enum mapping, validation and the error
 * chain are checked as JSON. The class sets no property overrides, and its tests expect SHA-256
 * digests, AES, snowflake long ids and system info re-read on each call. Tests that reorder the
 * shared ErrorHandler restore it in finally, because the same context serves every test in the
 * class.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.matchesPattern;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.lang.Snowflake;
import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.commons.exception.DisabledErrorHandler;
import cn.quanoto.commons.exception.EndErrorHandler;
import cn.quanoto.commons.exception.ErrorHandler;
import cn.quanoto.commons.exception.IErrorHandler;
import cn.quanoto.commons.exception.JacksonErrorHandler;
import cn.quanoto.commons.exception.ValidationErrorHandler;
import cn.quanoto.commons.helper.IdHelper;
import cn.quanoto.commons.helper.PwdRuleHelper;
import cn.quanoto.commons.helper.SystemInfoHelper;
import cn.quanoto.commons.resp.RespFormat;
import cn.quanoto.commons.security.Signature;
import cn.quanoto.commons.security.Symmetric;
import cn.quanoto.commons.security.noraml.AES;
import cn.quanoto.utils.entity.UserPwd;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {

    @Autowired
    private ApplicationContext context;
    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private Symmetric symmetric;
    /**
     * The error chain is a context singleton, so a change made with set is seen by later requests
     * and tests.
     */
    @Autowired
    private ErrorHandler errorHandler;

    /**
     * Posts a JSON body to the validated save endpoint and returns the actions, so each caller
     * chains its own expectations.
     */
    private ResultActions postUser(String body) throws Exception {
        return mvc.perform(post("/user").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void startsWithTheBeans() {
        // getBean(Class) throws when a type is absent or has two candidates, so this loop also
        // fails if auto-configuration registers a duplicate.
        for (Class<?> type : Arrays.asList(Signature.class, Symmetric.class, Snowflake.class, IdHelper.class,
                PwdRuleHelper.class, SystemInfoHelper.class)) {
            assertThat(context.getBean(type)).isNotNull();
        }
    }

    @Test
    void signsWithSha256() {
        // A fixed hex digest of "abc": a change of default algorithm or hex case fails here.
        assertThat(context.getBean(Signature.class).sign("abc"))
                .isEqualTo("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad");
    }

    @Test
    void encryptsWithAesAndTheSecurityKey() {
        String hex = symmetric.encrypt("abc");
        assertThat(symmetric).isInstanceOf(AES.class);
        // Thirty-two hex characters is 16 bytes, one cipher block for a 3-byte input; the result
        // also differs from what a no-arg AES produces.
        assertThat(hex).matches("[0-9a-f]{32}").isNotEqualTo(new AES().encrypt("abc"));
        // Two no-arg instances already disagree, so the check above shows only that the bean is
        // not such an instance; the round trip below proves it reads its own output.
        assertThat(new AES().encrypt("abc")).isNotEqualTo(new AES().encrypt("abc"));
        assertThat(symmetric.decrypt(hex)).isEqualTo("abc");
    }

    @Test
    void idsAreSnowflakeLongsByDefault() {
        IdHelper idHelper = context.getBean(IdHelper.class);
        // id() and nextId() draw from the same snowflake generator, so the later call gives a
        // larger long.
        Long first = idHelper.id();
        Long second = idHelper.nextId();
        assertThat(second).isGreaterThan(first);
    }

    @Test
    void verifiesPasswords() {
        PwdRuleHelper helper = context.getBean(PwdRuleHelper.class);
        UserPwd stored = helper.generatePwd("p@ss");
        // The salt comes back as 16 characters and must be kept with the hash; both verify
        // overloads accept the plain text with that salt, and a wrong password is rejected.
        assertThat(stored.getSalt()).hasSize(16);
        assertThat(helper.verify("p@ss", stored.getSalt(), stored.getPwd())).isTrue();
        assertThat(helper.verify(new UserPwd("p@ss", stored.getSalt()), stored.getPwd())).isTrue();
        assertThat(helper.verify("wrong", stored.getSalt(), stored.getPwd())).isFalse();
    }

    @Test
    void systemInfoIsFreshOnEveryCallWhenRefreshIsZero() {
        SystemInfoHelper helper = context.getBean(SystemInfoHelper.class);
        // With refreshSi at its 0 default, each get builds a new snapshot, so the two calls return
        // different objects.
        assertThat(helper.get()).isNotNull().isNotSameAs(helper.get());
    }

    @Test
    void wrapsResponseBodies() throws Exception {
        // The bean comes back inside the success envelope with code 0000; the id stays a JSON
        // number because long2Str is off in this context.
        mvc.perform(get("/user"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.code").value("0000"))
                .andExpect(jsonPath("$.data.id").value(1234567890123456789L));
        // The raw method carries IgnoreResponseWrapper, so the map is written bare and there is no
        // code field.
        mvc.perform(get("/raw"))
                .andExpect(jsonPath("$.status").value("ok"))
                .andExpect(jsonPath("$.code").doesNotExist());
    }

    @Test
    void businessExceptionGivesItsCodeAndMessage() throws Exception {
        // The BusinessException's own code and message reach the body, with success false.
        mvc.perform(get("/fail"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.code").value("20001"))
                .andExpect(jsonPath("$.msg").value("余额不足"));
    }

    @Test
    void anythingElseIsAnUnknownError() throws Exception {
        // Malformed JSON is not a business error, so the catch-all answers with 9999 and puts the
        // parser's message after its prefix.
        postUser("{bad")
                .andExpect(jsonPath("$.code").value("9999"))
                .andExpect(jsonPath("$.msg", startsWith("未知错误：JSON parse error")));
        // An exception with no message gets a fixed fallback text after the same prefix; it is
        // called directly here, without HTTP.
        assertThat(errorHandler.handler(new IllegalStateException()).getMsg()).isEqualTo("未知错误：服务器出错");
    }

    @Test
    void errorChainIsOrderedAndSetMovesAHandler() throws Exception {
        // The chain is sorted by each handler's order: Jackson first, then validation, then the
        // catch-all End handler.
        assertThat(errorHandler.getHandlers()).extracting(h -> (Object) h.getClass())
                .containsExactly(JacksonErrorHandler.class, ValidationErrorHandler.class, EndErrorHandler.class);
        try {
            // far apart orders, whose difference overflows an int
            errorHandler.set(Integer.MIN_VALUE, EndErrorHandler.class);
            // With End at Integer.MIN_VALUE and Jackson at 1, the expected reversal shows that
            // Validation's own order lies between the two.
            errorHandler.set(1, JacksonErrorHandler.class);
            assertThat(errorHandler.getHandlers()).extracting(h -> (Object) h.getClass())
                    .containsExactly(EndErrorHandler.class, ValidationErrorHandler.class, JacksonErrorHandler.class);
            // the catch-all now answers first, before the cause is looked for
            postUser("{\"level\":\"9\"}").andExpect(jsonPath("$.code").value("9999"));
        } finally {
            // Runs even if an assertion fails, moving Jackson and End back to the front and back
            // of the shared chain; the size check after it confirms that set moved handlers rather
            // than adding copies.
            errorHandler.set(-99, JacksonErrorHandler.class);
            errorHandler.set(100000, EndErrorHandler.class);
        }
        assertThat(errorHandler.getHandlers()).hasSize(3);
    }

    @Test
    void disabledHandlerStaysOutOfTheChain() {
        // This walks the live chain, not just its size, and shows the disabled handler was never
        // registered even though it sits on the test classpath.
        for (IErrorHandler handler : errorHandler.getHandlers()) {
            assertThat(handler).isNotInstanceOf(DisabledErrorHandler.class);
        }
    }

    @Test
    void businessExceptionIsFoundBehindAnErrorCause() {
        // The BusinessException is two causes deep, behind an Error, so the lookup must walk
        // through Errors as well as Exceptions to reach code 20002.
        RespFormat<?> resp = errorHandler.handler(
                new RuntimeException(new ExceptionInInitializerError(new BusinessException("20002", "behind an error"))));
        assertThat(resp.getCode()).isEqualTo("20002");
        // An Error cause with no BusinessException behind it falls through to the 9999 catch-all.
        assertThat(errorHandler.handler(new RuntimeException(new StackOverflowError())).getCode()).isEqualTo("9999");
    }

    @Test
    void masksEachField() throws Exception {
        // Each mask keeps a different head and tail: 13812345678 keeps 3 and 4 digits, the
        // 18-character ID keeps 1 and 2, the 19-digit card keeps 4 and 3 and is grouped by fours,
        // and the 15-character address keeps its first 7.
        mvc.perform(get("/user"))
                .andExpect(jsonPath("$.data.name").value("张**"))
                .andExpect(jsonPath("$.data.mobile").value("138****5678"))
                .andExpect(jsonPath("$.data.phone").value("0108*****22"))
                .andExpect(jsonPath("$.data.idCard").value("1***************77"))
                .andExpect(jsonPath("$.data.email").value("z*******@example.com"))
                .andExpect(jsonPath("$.data.address").value("北京市海淀区马********"))
                .andExpect(jsonPath("$.data.bankCard").value("6222 **** **** **** 000"))
                .andExpect(jsonPath("$.data.car").value("京A1***5"))
                .andExpect(jsonPath("$.data.password").value("******"))
                .andExpect(jsonPath("$.data.note").value("a**def"));
    }

    @Test
    void nullAndEmptyAreWrittenAsTheyAre() throws Exception {
        ExampleController.User user = new ExampleController.User();
        user.setName("");
        user.setMobile("");
        user.setPhone("");
        user.setIdCard("");
        user.setEmail("");
        user.setAddress("");
        user.setBankCard("");
        user.setCar("");
        user.setPassword("");
        user.setNote("");
        user.setSecret("");
        // The bean is serialized and parsed back so every field can be read as text; every mask
        // and the encryptor pass an empty string through unchanged.
        JsonNode json = objectMapper.readTree(objectMapper.writeValueAsString(user));
        List<String> values = Arrays.asList("name", "mobile", "phone", "idCard", "email", "address", "bankCard",
                "car", "password", "note", "secret").stream().map(f -> json.get(f).asText()).collect(Collectors.toList());
        assertThat(values).containsOnly("");
        user.setName(null);
        // Null is written as JSON null, not masked and not left out.
        assertThat(objectMapper.writeValueAsString(user)).contains("\"name\":null");
    }

    @Test
    void encryptsAndDecryptsFields() throws Exception {
        String body = mvc.perform(get("/user")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // secret is encrypted on the way out, so only the context's Symmetric bean turns it back
        // into hello.
        String secret = objectMapper.readTree(body).at("/data/secret").asText();
        assertThat(symmetric.decrypt(secret)).isEqualTo("hello");
        // Posting the cipher text back runs DecryptDeserializer, and the echoed form shows plain
        // hello.
        postUser("{\"secret\":\"" + secret + "\"}").andExpect(jsonPath("$.data.secret").value("hello"));
        // zz is not valid cipher text; the decrypt failure surfaces as a JSON parse error and so
        // goes to the 9999 catch-all.
        postUser("{\"secret\":\"zz\"}")
                .andExpect(jsonPath("$.code").value("9999"))
                .andExpect(jsonPath("$.msg", startsWith("未知错误：JSON parse error: 非法数据")));
    }

    @Test
    void enumsGoOutAsTextAndComeInByValue() throws Exception {
        // Output uses the enum's text, input its value: GOLD goes out as 金卡 and "2" comes in as
        // SILVER.
        mvc.perform(get("/user")).andExpect(jsonPath("$.data.level").value("金卡"));
        postUser("{\"level\":\"2\"}").andExpect(jsonPath("$.data.level").value("银卡"));
        // An unknown value gives its own code 10023, not the 9999 catch-all.
        postUser("{\"level\":\"9\"}")
                .andExpect(jsonPath("$.code").value("10023"))
                .andExpect(jsonPath("$.msg").value("无效的类型"));
        // Level's type-level EnumDeserializer lets a plain ObjectMapper read it top-level and
        // inside a list, not only as a Form field.
        assertThat(objectMapper.readValue("\"2\"", ExampleController.Level.class)).isEqualTo(ExampleController.Level.SILVER);
        assertThat(objectMapper.readValue("[\"1\"]", new TypeReference<List<ExampleController.Level>>() {
        })).containsExactly(ExampleController.Level.GOLD);
    }

    @Test
    void validatesIdCardAndCreditCode() throws Exception {
        // Both values fail, so the two messages come back together under 10031 as a JSON array
        // held in msg, in no fixed order.
        String body = postUser("{\"idCard\":\"110101199003077778\",\"creditCode\":\"91310110666007217X\"}")
                .andExpect(jsonPath("$.code").value("10031"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        String msg = objectMapper.readTree(body).get("msg").asText();
        assertThat(objectMapper.readValue(msg, List.class)).containsExactlyInAnyOrder("请输入正确的身份证号", "请输入正确的社会信用代码");
        // Changing only the last character of each value makes both pass.
        postUser("{\"idCard\":\"11010519491231002X\",\"creditCode\":\"91310110666007217T\"}")
                .andExpect(jsonPath("$.code").value("0000"));
        // An empty idCard is accepted, and an absent creditCode stays null and passes too.
        postUser("{\"idCard\":\"\"}").andExpect(jsonPath("$.code").value("0000"));
    }
}
