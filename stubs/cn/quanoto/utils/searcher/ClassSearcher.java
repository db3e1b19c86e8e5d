/*
 * Stand-in for the class searcher of the separate cn.quanoto.utils library, which is not published:
 * only the member this starter calls, handing the scan on to Hutool's ClassUtil.
 */
package cn.quanoto.utils.searcher;

import cn.hutool.core.util.ClassUtil;

import java.lang.annotation.Annotation;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClassSearcher {

    /**
     * 扫描包及其子包下带有指定注解的类
     *
     * @param packages   包名
     * @param annotation 注解
     * @return 类集合
     */
    public static Set<Class<?>> getClasses(List<String> packages, Class<? extends Annotation> annotation) {
        Set<Class<?>> classes = new LinkedHashSet<>();
        for (String packageName : packages) {
            classes.addAll(ClassUtil.scanPackageByAnnotation(packageName, annotation));
        }
        return classes;
    }
}
