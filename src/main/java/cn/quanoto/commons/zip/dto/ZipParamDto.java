/*
 * Input for the zip compressor: a list of options, each naming an entry, an optional folder and
 * the stream holding its bytes. The zip test shows entries written in list order, with a null dir
 * putting the file at the root and "docs" giving "docs/b.txt".
 */
package cn.quanoto.commons.zip.dto;

import java.io.InputStream;
import java.util.List;

/**
 * 压缩参数
 */
public class ZipParamDto {

    /**
     * 待压缩的文件，每项一个 zip 条目
     */
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * 单个待压缩文件
     */
    public static class Option {
        /**
         * 压缩包内的文件名称
         */
        private String fileName;

        /**
         * 压缩包内的文件夹，为空时放在根目录
         */
        private String dir;

        /**
         * 文件内容，压缩后关闭
         */
        private InputStream inputStream;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public InputStream getInputStream() {
            return inputStream;
        }

        public void setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
        }
    }
}
