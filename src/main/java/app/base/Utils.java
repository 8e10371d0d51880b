package app.base;

/**
 * @description 工具类
 */
public final class Utils {
    /**
     * 禁止创建对象
     */
    private Utils(){
    }
}
