/*
 * Binds the quanoto.commons properties that pick the digest and cipher family, the cipher key, the
 * id type, the snowflake worker and data-center ids, whether longs are written as strings, and how
 * often system info is refreshed. Spring fills it through the setters using relaxed names such as
 * security-key, id-type, long2-str, refresh-si and snowflake.work-id, as the tests' property keys
 * show. Helpers such as IdHelper and SystemInfoHelper then read it through the getters.
 */
package cn.quanoto.commons;

import cn.quanoto.commons.enums.DigestEnum;
import cn.quanoto.commons.enums.IdTypeEnum;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 公共配置，前缀 quanoto.commons
 */
@ConfigurationProperties(prefix = "quanoto.commons")
public class CommonProperties {

    /**
     * 摘要与对称加密算法：normal（SHA-256/AES）或 sm（SM3/SM4）
     */
    private DigestEnum digest;

    /**
     * 对称加密密钥
     */
    private String securityKey;

    /**
     * 雪花算法配置
     */
    private SnowflakeCfg snowflake;

    /**
     * id类型
     */
    private IdTypeEnum idType;

    /**
     * long 类型输出为字符串
     */
    private boolean long2Str;

    /**
     * 系统信息刷新间隔（秒）：小于0 不获取，0 每次获取，大于0 定时刷新
     */
    private int refreshSi;

    public DigestEnum getDigest() {
        return digest;
    }

    public void setDigest(DigestEnum digest) {
        this.digest = digest;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    /**
     * Stays null unless some snowflake key is set; once the section exists, a missing work id
     * stops the context from starting.
     */
    public SnowflakeCfg getSnowflake() {
        return snowflake;
    }

    public void setSnowflake(SnowflakeCfg snowflake) {
        this.snowflake = snowflake;
    }

    public IdTypeEnum getIdType() {
        return idType;
    }

    public void setIdType(IdTypeEnum idType) {
        this.idType = idType;
    }

    public boolean isLong2Str() {
        return long2Str;
    }

    public void setLong2Str(boolean long2Str) {
        this.long2Str = long2Str;
    }

    /**
     * Left unset, the int stays 0, so system info is gathered again on every call.
     */
    public int getRefreshSi() {
        return refreshSi;
    }

    public void setRefreshSi(int refreshSi) {
        this.refreshSi = refreshSi;
    }

    /**
     * 雪花算法配置
     */
    public static class SnowflakeCfg {
        /**
         * 终端ID
         */
        private Long workId;

        /**
         * 数据中心ID
         */
        private Long centerId;

        /**
         * Boxed, so an unbound id stays null instead of reading as 0.
         */
        public Long getWorkId() {
            return workId;
        }

        public void setWorkId(Long workId) {
            this.workId = workId;
        }

        public Long getCenterId() {
            return centerId;
        }

        public void setCenterId(Long centerId) {
            this.centerId = centerId;
        }
    }
}
