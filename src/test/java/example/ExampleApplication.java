package example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * An application that uses the starter: only the jar's auto-configuration brings it in.
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * Scanning starts at package example, so nothing under cn.quanoto is registered by scanning.
     */
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
