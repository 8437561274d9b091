/*
 * Empty holder whose annotation names the OkHttp library module as a string.
 */
package glide.config;

@GlideModules(modules = "com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule")
public class OkHttpGlideRegistry {

}
