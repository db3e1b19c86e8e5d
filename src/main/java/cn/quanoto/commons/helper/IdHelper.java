/*
 * Produces IDs in the configured style: a Snowflake long by default, or an ObjectId or UUID
 * string.
 */
package cn.quanoto.commons.helper;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.quanoto.commons.CommonProperties;

public class IdHelper {
    private final CommonProperties properties;
    private final Snowflake snowflake;

    public IdHelper(CommonProperties properties, Snowflake snowflake) {
        this.properties = properties;
        this.snowflake = snowflake;
    }

    /**
     * T is unchecked: the caller's target type must match the configured style, since assigning a
     * String ID to a Long variable fails with ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <T> T id() {
        // No configured type falls back to Snowflake, the same as the Snowflake constant via
        // default.
        if (properties.getIdType() == null) {
            return (T) Long.valueOf(snowflake.nextId());
        }
        switch (properties.getIdType()) {
            case OBJECT_ID:
                return (T) IdUtil.objectId();
            case RANDOM_UUID:
                return (T) IdUtil.randomUUID();
            case SIMPLE_UUID:
                return (T) IdUtil.simpleUUID();
            default:
                return (T) Long.valueOf(snowflake.nextId());
        }
    }

    public <T> T nextId() {
        return id();
    }
}
