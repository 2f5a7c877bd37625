<h2>Inserisci un proprietario</h2>
<form action="inserisciProprietario.do" method="post">
    Nome e cognome: <input type="text" name="nome" value="${formProprietario.nome}"><br>
    Codice fiscale (6 caratteri): <input type="text" name="codiceFiscale" value="${formProprietario.codiceFiscale}"><br>
    Città di residenza: <input type="text" name="cittaDiResidenza" value="${formProprietario.cittaDiResidenza}"><br>
    Anno patente: <input type="text" name="annoPatente" value="${formProprietario.annoPatente}"><br>
    <input type="submit" value="Inserisci">
</form>
