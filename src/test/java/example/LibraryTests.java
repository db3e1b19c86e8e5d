/*
 * Checks parts of the starter outside the example application's context: a bare auto-configuration
 * run, helpers built by hand from a CommonProperties, the wrap handler against a mock delegate,
 * the JDK zip compressor, and the main method of a class in the library. Each test builds its own
 * objects; only the last touches global state, swapping System.out for the length of the call.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import cn.quanoto.commons.CommonAutoConfigure;
import cn.quanoto.commons.CommonProperties;
import cn.quanoto.commons.annotations.response.IgnoreResponseWrapper;
import cn.quanoto.commons.enums.IdTypeEnum;
import cn.quanoto.commons.helper.IdHelper;
import cn.quanoto.commons.helper.SystemInfoHelper;
import cn.quanoto.commons.resp.RespFormat;
import cn.quanoto.commons.resp.ResponseBodyWrapHandler;
import cn.quanoto.commons.zip.dto.ZipParamDto;
import cn.quanoto.commons.zip.impl.JdkZip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.core.MethodParameter;
import org.springframework.util.StreamUtils;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;

class LibraryTests {

    @Test
    void snowflakeSectionWithoutWorkIdStopsTheStart() {
        // Only CommonAutoConfigure is loaded; setting center-id alone creates the snowflake
        // section, and the missing worker id makes startup fail with that message as root cause.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(CommonAutoConfigure.class))
                .withPropertyValues("quanoto.commons.security-key=example-key-1234",
                        "quanoto.commons.snowflake.center-id=1")
                .run(context -> assertThat(context).hasFailed().getFailure()
                        .getRootCause().hasMessage("终端ID不能为空"));
    }

    @Test
    void otherIdTypes() {
        CommonProperties properties = new CommonProperties();
        // The same properties object is changed after construction and the next id follows it, so
        // IdHelper reads idType on each call; these two types work with null as the second
        // argument.
        IdHelper idHelper = new IdHelper(properties, null);
        properties.setIdType(IdTypeEnum.OBJECT_ID);
        // OBJECT_ID gives 24 hex characters, RANDOM_UUID the 36-character dashed form.
        assertThat((String) idHelper.id()).matches("[0-9a-f]{24}");
        properties.setIdType(IdTypeEnum.RANDOM_UUID);
        assertThat((String) idHelper.id()).matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
    }

    @Test
    void negativeRefreshGivesNoSystemInfo() {
        CommonProperties properties = new CommonProperties();
        properties.setRefreshSi(-1);
        // Below zero, system info is never gathered and get returns null.
        assertThat(new SystemInfoHelper(properties).get()).isNull();
    }

    /**
     * Annotated at class level, so the handler's class check, not its method check, is what
     * applies.
     */
    @IgnoreResponseWrapper
    static class Ignored {
        public String value() {
            return "";
        }
    }

    /**
     * Unannotated, so for this method only the RespFormat check can skip wrapping.
     */
    public String plain() {
        return "";
    }

    @Test
    void ignoredClassesAndRespFormatResultsAreNotWrapped() throws Exception {
        HandlerMethodReturnValueHandler delegate = mock(HandlerMethodReturnValueHandler.class);
        ResponseBodyWrapHandler handler = new ResponseBodyWrapHandler(delegate);
        // Index -1 makes the MethodParameter describe the method's return type, the form Spring
        // passes to return value handlers.
        MethodParameter ignored = new MethodParameter(Ignored.class.getMethod("value"), -1);
        handler.handleReturnValue("a", ignored, null, null);
        // The delegate received the raw string, not a success envelope.
        verify(delegate).handleReturnValue("a", ignored, null, null);
        MethodParameter plain = new MethodParameter(LibraryTests.class.getMethod("plain"), -1);
        RespFormat<Void> error = RespFormat.error("1", "x");
        handler.handleReturnValue(error, plain, null, null);
        // The same instance reached the delegate, so an existing RespFormat is not wrapped a
        // second time.
        verify(delegate).handleReturnValue(error, plain, null, null);
    }

    @Test
    void zipsOneEntryPerOptionUnderItsDir() throws Exception {
        List<ZipParamDto.Option> options = new ArrayList<>();
        // One option at the root and one under docs; each file's content is its own name, so entry
        // and data can be matched.
        for (String dir : new String[]{null, "docs"}) {
            ZipParamDto.Option option = new ZipParamDto.Option();
            option.setFileName(dir == null ? "a.txt" : "b.txt");
            option.setDir(dir);
            option.setInputStream(new ByteArrayInputStream(option.getFileName().getBytes(StandardCharsets.UTF_8)));
            options.add(option);
        }
        ZipParamDto param = new ZipParamDto();
        param.setOptions(options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new JdkZip().compress(param, out);

        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // getNextEntry returns null after the last entry, and copyToString reads only the
            // current entry's bytes.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName() + "=" + StreamUtils.copyToString(zip, StandardCharsets.UTF_8));
            }
        }
        // Entries keep list order, and a directory is joined to the file name with a slash.
        assertThat(entries).containsExactly("a.txt=a.txt", "docs/b.txt=b.txt");
    }

    @Test
    void testMainRoundTrips() throws Exception {
        // System.out is global to the JVM, so it is captured here and restored in finally even
        // when main throws.
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            cn.quanoto.commons.Test.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        // \\R matches any line break, so the split works with either line separator; JSON writes
        // ccc as its text aaa, while the toString line shows both value and text.
        assertThat(out.toString("UTF-8").split("\\R")).containsExactly(
                "{\"address\":\"d***52\",\"esc\":null,\"ccc\":\"aaa\"}",
                "M{address='d***52', esc='null', ccc=CCC{value='abc', text='aaa'}}");
    }
}
