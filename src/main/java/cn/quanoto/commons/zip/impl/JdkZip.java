/*
 * Writes a ZIP archive to the caller's stream, turning each option in the ZipParamDto into one
 * DEFLATED entry. Each entry is named dir/fileName, or just fileName when dir is empty, and its
 * bytes are copied from the option's input stream in 4 KB chunks. Closing the archive at the end
 * also closes the stream the caller passed in.
 */
package cn.quanoto.commons.zip.impl;

import cn.quanoto.commons.zip.IZip;
import cn.quanoto.commons.zip.dto.ZipParamDto;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JdkZip implements IZip {
    private static final Logger log = LoggerFactory.getLogger(JdkZip.class);

    @Override
    public void compress(ZipParamDto zipParam, OutputStream outputStream) throws Exception {
        long start = System.currentTimeMillis();
        // 创建zip输出流
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
        // 设置Zip的压缩方式，DEFLATED压缩方式，STORED不压缩方式
        zipOutputStream.setMethod(ZipOutputStream.DEFLATED);
        // 获取所有待处理的文件
        List<ZipParamDto.Option> options = zipParam.getOptions();
        for (ZipParamDto.Option option : options) {
            String filePath = option.getFileName();
            // Example: dir "docs" and fileName "a.txt" give the entry "docs/a.txt"; a null or
            // empty dir puts the file at the archive root.
            if (StringUtils.isNotEmpty(option.getDir())) {
                // 合并文件路径，最终在压缩包内，显示如： 文件夹/文件名称
                filePath = option.getDir() + "/" + option.getFileName();
            }
            log.debug("zip压缩文件:{}", filePath);
            // Entry names must be unique within one call, because ZipOutputStream throws a
            // ZipException on a duplicate name.
            zipOutputStream.putNextEntry(new ZipEntry(filePath));
            try (InputStream inputStream = option.getInputStream()) {
                // 拷贝文件
                write(inputStream, zipOutputStream);
            }
            // 关闭当前条目
            zipOutputStream.closeEntry();
        }
        // 刷新
        zipOutputStream.flush();
        // 关闭输出流
        zipOutputStream.close();
        long end = System.currentTimeMillis();
        log.debug("zip压缩文件完成，共用时:{}ms", end - start);
    }

    private void write(InputStream inputStream, ZipOutputStream outputStream) throws IOException {
        // 读取
        BufferedInputStream buffIn = new BufferedInputStream(inputStream);
        byte[] data = new byte[1024 * 4];
        int len;
        //读取文件所有内容  返回的是读取数 如果是-1则表示读完
        while ((len = buffIn.read(data)) != -1) {
            outputStream.write(data, 0, len);
        }
        buffIn.close();
    }

}
