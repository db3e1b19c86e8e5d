/*
 * Lists the ID generation strategies IdHelper switches on.
 */
package cn.quanoto.commons.enums;

public enum IdTypeEnum {
    RANDOM_UUID,
    SIMPLE_UUID,
    OBJECT_ID,
    Snowflake
}
