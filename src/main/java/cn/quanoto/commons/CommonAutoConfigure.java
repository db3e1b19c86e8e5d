/*
 * Builds the library's shared Spring beans from CommonProperties. The digest setting picks a
 * matching Signature and Symmetric pair: sm gives SM3 and SM4, and anything else gives Sha256 and
 * AES. The snowflake settings pick which hutool Snowflake factory is used. IdHelper and
 * PwdRuleHelper are made from the Snowflake and Signature beans and are only created when those
 * beans exist. Each bean is skipped when the application already defines one of that type.
 */
package cn.quanoto.commons;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.quanoto.commons.enums.DigestEnum;
import cn.quanoto.commons.helper.IdHelper;
import cn.quanoto.commons.helper.PwdRuleHelper;
import cn.quanoto.commons.helper.SystemInfoHelper;
import cn.quanoto.commons.security.Signature;
import cn.quanoto.commons.security.Symmetric;
import cn.quanoto.commons.security.noraml.AES;
import cn.quanoto.commons.security.noraml.Sha256;
import cn.quanoto.commons.security.sm.SM3;
import cn.quanoto.commons.security.sm.SM4;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties({CommonProperties.class})
public class CommonAutoConfigure {

    private final CommonProperties commonProperties;

    public CommonAutoConfigure(CommonProperties commonProperties) {
        this.commonProperties = commonProperties;
    }

    /**
     * 创建签名bean
     *
     * @return Signature
     */
    @Bean
    @ConditionalOnMissingBean
    public Signature createSignature() {
        // Any other digest value, including an unset one, falls through to Sha256, because
        // comparing a null enum with == just yields false.
        if (commonProperties.getDigest() == DigestEnum.sm) {
            return new SM3();
        }
        return new Sha256();
    }

    /**
     * 创建对称加密Bean
     * 依赖commonProperties
     *
     * @return Symmetric
     */
    @Bean
    @ConditionalOnMissingBean
    public Symmetric createSymmetric() {
        // Because this uses the same digest test as createSignature, SM3 is always paired with SM4
        // and Sha256 with AES. The same security key is handed to either cipher.
        if (commonProperties.getDigest() == DigestEnum.sm) {
            return new SM4(commonProperties.getSecurityKey());
        }
        return new AES(commonProperties.getSecurityKey());
    }

    @Bean
    @ConditionalOnMissingBean
    public Snowflake createSnowflakeId() throws Exception {
        CommonProperties.SnowflakeCfg snowflake = commonProperties.getSnowflake();
        // With no snowflake section at all, hutool's default Snowflake is used and no ids are
        // needed.
        if (snowflake == null) {
            return IdUtil.getSnowflake();
        }
        // Once the section exists, workId is mandatory; the checked exception makes bean creation,
        // and so context startup, fail.
        if (snowflake.getWorkId() == null) {
            throw new Exception("终端ID不能为空");
        }
        // centerId is optional; without it, the single-argument hutool overload is used with only
        // the workId.
        if (snowflake.getCenterId() == null) {
            return IdUtil.getSnowflake(snowflake.getWorkId());
        }
        return IdUtil.getSnowflake(snowflake.getWorkId(), snowflake.getCenterId());
    }

    /**
     * 创建id生成器
     *
     * @return IdHelper
     * @throws Exception 异常
     */
    @Bean
    @ConditionalOnBean(Snowflake.class)
    @ConditionalOnMissingBean
    public IdHelper createIdHelper(Snowflake snowflake) throws Exception {

        return new IdHelper(commonProperties, snowflake);
    }

    /**
     * 创建密码验证器
     *
     * @return PwdRuleHelper
     * @throws Exception 异常
     */
    @Bean
    @ConditionalOnBean(Signature.class)
    @ConditionalOnMissingBean
    public PwdRuleHelper createPwdRuleHelper(Signature signature) throws Exception {
        return new PwdRuleHelper(signature);
    }

    /**
     * 创建系统信息助手
     *
     * @return 系统信息
     */
    @Bean
    @ConditionalOnMissingBean
    public SystemInfoHelper initSystemInfoHelper() {
        return new SystemInfoHelper(commonProperties);
    }


}
