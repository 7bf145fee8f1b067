package converter;

import com.branerex.data.entity.ContexteGlucose;
import com.branerex.data.entity.FrequencePrise;
import com.branerex.data.entity.Humeur;
import com.branerex.data.entity.NiveauStress;
import com.branerex.data.entity.QualiteSommeil;
import com.branerex.data.entity.Sexe;
import com.branerex.data.entity.TypeDiabete;
import com.branerex.data.entity.TypeRendezVous;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Type converters of the database. Dates are stored as text, year first and of fixed width, so
 * that text order is date order and SQLite's date functions read them: a date as 2024-03-05, a
 * date-time as 2024-03-05 08:30:00 (the form of datetime('now')), a time of day as 08:30. Enums are
 * stored by name; null stays null both ways.
 */
public final class Converters {
    private final DateTimeFormatter dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
    private final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
    /** The variant the generated DAO code builds (always 4). */
    public final int variant;

    public Converters(int variant) {
        this.variant = variant;
    }

    public String fromLocalDate(LocalDate date) {
        return date == null ? null : date.format(dateFormatter);
    }

    public LocalDate toLocalDate(String value) {
        return value == null ? null : LocalDate.parse(value, dateFormatter);
    }

    public String fromLocalDateTime(LocalDateTime dateTime) {
        return dateTime == null ? null : dateTime.format(dateTimeFormatter);
    }

    public LocalDateTime toLocalDateTime(String value) {
        return value == null ? null : LocalDateTime.parse(value, dateTimeFormatter);
    }

    public LocalTime toLocalTime(String value) {
        return value == null ? null : LocalTime.parse(value, timeFormatter);
    }

    public static Sexe toSexe(String value) {
        return value == null ? null : Sexe.valueOf(value);
    }

    public static TypeDiabete toTypeDiabete(String value) {
        return value == null ? null : TypeDiabete.valueOf(value);
    }

    public static ContexteGlucose toContexteGlucose(String value) {
        return value == null ? null : ContexteGlucose.valueOf(value);
    }

    public static FrequencePrise toFrequencePrise(String value) {
        return value == null ? null : FrequencePrise.valueOf(value);
    }

    public static TypeRendezVous toTypeRendezVous(String value) {
        return value == null ? null : TypeRendezVous.valueOf(value);
    }

    public static Humeur toHumeur(String value) {
        return value == null ? null : Humeur.valueOf(value);
    }

    public static NiveauStress toNiveauStress(String value) {
        return value == null ? null : NiveauStress.valueOf(value);
    }

    public static QualiteSommeil toQualiteSommeil(String value) {
        return value == null ? null : QualiteSommeil.valueOf(value);
    }
}
