package cn.quanoto.commons.zip;

import cn.quanoto.commons.zip.dto.ZipParamDto;

import java.io.OutputStream;

/**
 * 压缩接口
 */
public interface IZip {
    /**
     * @param zipParam     参数
     * @param outputStream 最终 zip 包的输出流
     * @throws Exception 异常
     */
    void compress(ZipParamDto zipParam, OutputStream outputStream) throws Exception;
}
