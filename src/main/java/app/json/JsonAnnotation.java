package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 运行时保留的Json标记注解
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAnnotation {

}
