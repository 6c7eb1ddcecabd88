/*
 * Shares two int status codes so callers compare results by name.
 */
package app.lifecycle;

public class StatusCodes {
    /**成功状态码*/
    public static final int SUCCESS_CODE = 0;

    /**失败状态码*/
    public static final int FAILURE_CODE = 2;
}
