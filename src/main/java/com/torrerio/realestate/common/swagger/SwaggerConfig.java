/*
 * Spring configuration that turns on Spring MVC and Swagger 2 and registers one Docket bean, which
 * describes the application's API for the generated documentation.
 */
package com.torrerio.realestate.common.swagger;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.async.DeferredResult;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2
@EnableWebMvc
public class SwaggerConfig {
    /**
     * genericModelSubstitutes lets an endpoint returning DeferredResult<T> be documented as
     * returning T. Default response messages are turned off, and select() is built with no
     * selectors, so the builder's defaults decide which handlers appear.
     */
    @Bean
    public Docket ProductApi() {
        Docket docket = new Docket(DocumentationType.SWAGGER_2)
                .genericModelSubstitutes(DeferredResult.class)
                .useDefaultResponseMessages(false)
                .forCodeGeneration(false)
                .pathMapping("/")
                .select()
                .build()
                .apiInfo(productApiInfo());
        return docket;
    }

    /**
     * The seven strings are passed in the order title, description, version, terms URL, contact,
     * license and license URL.
     */
    private ApiInfo productApiInfo() {
        ApiInfo apiInfo = new ApiInfo("国土云平台数据接口文档",
                "文档描述。。。",
                "1.0.0",
                "API TERMS URL",
                "联系人邮箱",
                "license",
                "license url");
        return apiInfo;
    }
}
