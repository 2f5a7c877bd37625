<h2>Inserisci un'automobile: cerca il proprietario</h2>
<form action="cercaProprietarioCF.do" method="post">
    Codice fiscale: <input type="text" name="codiceFiscale" value="${formCodiceFiscale.codiceFiscale}">
    <input type="submit" value="Cerca per codice fiscale">
</form>
<form action="cercaProprietarioNome.do" method="post">
    Nome e cognome: <input type="text" name="nome" value="${formNome.nome}">
    <input type="submit" value="Cerca per nome">
</form>
