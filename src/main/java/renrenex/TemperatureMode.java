package renrenex;

// A temperature rule, built in or registered by an addon mod under an id
public interface TemperatureMode {
    double calculate(TemperatureContext context);
}
