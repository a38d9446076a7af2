package renrenex;

// A humidity rule, built in or registered by an addon mod under an id
public interface HumidityMode {
    double calculate(HumidityContext context);
}
