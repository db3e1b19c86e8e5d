/*
 * Starts the full context with every commons setting moved off its default: the sm digest family,
 * simple UUID ids, longs written as strings, a one-second system-info refresh and explicit
 * snowflake worker and data-center ids. Each test then checks that one setting reached the bean it
 * configures.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.lang.Snowflake;
import cn.quanoto.commons.helper.IdHelper;
import cn.quanoto.commons.helper.SystemInfoHelper;
import cn.quanoto.commons.security.Signature;
import cn.quanoto.commons.security.Symmetric;
import cn.quanoto.commons.security.sm.SM4;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = {
        "quanoto.commons.digest=sm",
        "quanoto.commons.id-type=SIMPLE_UUID",
        "quanoto.commons.long2-str=true",
        "quanoto.commons.refresh-si=1",
        "quanoto.commons.snowflake.work-id=3",
        "quanoto.commons.snowflake.center-id=2"})
class SettingsTests {

    @Autowired
    private Signature signature;
    @Autowired
    private Symmetric symmetric;
    @Autowired
    private IdHelper idHelper;
    @Autowired
    private Snowflake snowflake;
    @Autowired
    private SystemInfoHelper systemInfoHelper;
    @Autowired
    private ObjectMapper objectMapper;

    @Test
    void smDigestGivesSm3AndSm4() {
        // A fixed SM3 hex digest of abc; with sm, SM4 replaces AES as the Symmetric bean.
        assertThat(signature.sign("abc")).isEqualTo("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0");
        assertThat(symmetric).isInstanceOf(SM4.class);
        String hex = symmetric.encrypt("abc");
        // One 16-byte block as hex; it differs from a no-arg SM4's output, yet the bean decrypts
        // its own.
        assertThat(hex).matches("[0-9a-f]{32}").isNotEqualTo(new SM4().encrypt("abc"));
        assertThat(new SM4().encrypt("abc")).isNotEqualTo(new SM4().encrypt("abc"));
        assertThat(symmetric.decrypt(hex)).isEqualTo("abc");
    }

    @Test
    void idTypeAndSnowflakeIdsAreHonoured() {
        String id = idHelper.id();
        // SIMPLE_UUID is 32 hex characters without dashes.
        assertThat(id).matches("[0-9a-f]{32}");
        long next = snowflake.nextId();
        // The worker and data-center ids read back from the generated id's bits match the
        // configured 3 and 2.
        assertThat(snowflake.getWorkerId(next)).isEqualTo(3);
        assertThat(snowflake.getDataCenterId(next)).isEqualTo(2);
    }

    @Test
    void scheduledTaskRefreshesSystemInfo() throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds, for the first scheduled refresh to
        // fill the value.
        for (int i = 0; i < 50 && systemInfoHelper.get() == null; i++) {
            Thread.sleep(100);
        }
        assertThat(systemInfoHelper.get()).isNotNull();
        // Between refreshes get returns the cached instance, unlike the new object per call when
        // refreshSi is 0.
        assertThat(systemInfoHelper.get()).isSameAs(systemInfoHelper.get());
    }

    @Test
    void longsGoOutAsStrings() throws Exception {
        // With long2Str on, both the primitive long and the boxed Long are written as JSON
        // strings.
        assertThat(objectMapper.writeValueAsString(new Ids())).isEqualTo("{\"primitive\":\"1\",\"boxed\":\"2\"}");
    }

    public static class Ids {
        public long primitive = 1;
        public Long boxed = 2L;
    }
}
